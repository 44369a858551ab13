/*
 * Open base type with no members, extended by the EmptyResult and Failed result objects.
 */
package com.gallalor.client_android.util

open class BaseResult
