package com.ixrodex;

/**
 * Ids of the bindable properties and layout variables that the com.ixrodex binding classes and entities use. They are
 * the app-wide ids (com.cyrozo.ixrodex.BR), so a binding accepts a variable whichever module's BR the caller names.
 */
public class BR {
  public static final int _all = 0;

  public static final int ag = 1;

  public static final int count = 8;

  public static final int data = 9;

  public static final int entities = 11;

  public static final int entity = 12;

  public static final int food = 15;

  public static final int headerHeight = 19;

  public static final int user = 67;

  public static final int vm = 71;
}
