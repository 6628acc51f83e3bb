/*
 * Declares two fixed integer ids, _all as 0 and fragment as 1.
 */
package com.zentetro;

public class BR {
  public static final int _all = 0;

  public static final int fragment = 1;
}
