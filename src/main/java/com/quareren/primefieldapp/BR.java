/*
 * Declares the one binding-variable id constant, _all, with value zero.
 */
package com.quareren.primefieldapp;

public class BR {
  public static final int _all = 0;
}
