/*
 * Declares a creation hook that receives an RApplication and an accessor returning one.
 */
package com.ixrazo.core.application;

public interface IRApplication {

    void onCreate(RApplication app);

    RApplication getInstance();
}
