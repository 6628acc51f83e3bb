package com.zentetro.base.route_base;

/**
 * Implemented by drawer activities; fragments lock the drawer (false) while they are shown and
 * unlock it (true) again.
 */
public interface DrawerLocker {
    void setDrawerEnabled(boolean enabled);
}
