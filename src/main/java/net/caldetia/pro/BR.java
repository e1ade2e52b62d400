package net.caldetia.pro;

/** The binding ids of the app's layouts: none is declared beside the default. */
public class BR {
  public static final int _all = 0;
}
