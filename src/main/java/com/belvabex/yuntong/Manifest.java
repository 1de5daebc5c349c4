package com.belvabex.yuntong;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * The name starts with the application ID, so it must change whenever the ID does.
     */
    public static final String JPUSH_MESSAGE="com.belvabex.yuntong.permission.JPUSH_MESSAGE";
  }
}
