/*
 * Single-method contract that an implementer uses to be told a step has finished.
 */
package com.solbefen.bwom.interfaces;

public interface TestStepInterface {
    void onStepCompleted();
}
