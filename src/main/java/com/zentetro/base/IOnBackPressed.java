package com.zentetro.base;

/**
 * Implement this interface if you want to handle the back button click
 */
public interface IOnBackPressed {
    boolean onBackPressed();
}
