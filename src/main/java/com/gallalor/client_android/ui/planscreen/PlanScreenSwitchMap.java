package com.gallalor.client_android.ui.planscreen;
