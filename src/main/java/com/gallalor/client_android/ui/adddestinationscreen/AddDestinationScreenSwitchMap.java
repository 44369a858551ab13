package com.gallalor.client_android.ui.adddestinationscreen;
