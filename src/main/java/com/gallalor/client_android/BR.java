package com.gallalor.client_android;

/**
 * Data-binding property ids. Each binding class compares with its own literal variable ids, so
 * only the id shared by all of them is named here.
 */
public class BR {
  public static final int _all = 0;
}
