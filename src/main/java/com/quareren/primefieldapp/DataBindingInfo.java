/*
 * An empty class with only a public no-argument constructor.
 */
package com.quareren.primefieldapp;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
