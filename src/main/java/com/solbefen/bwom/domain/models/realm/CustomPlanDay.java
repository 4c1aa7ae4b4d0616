package com.solbefen.bwom.domain.models.realm;

/**
 * One day of a CustomPlan.
 */
public class CustomPlanDay {
}
