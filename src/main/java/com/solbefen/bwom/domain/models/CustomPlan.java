package com.solbefen.bwom.domain.models;

import com.solbefen.bwom.domain.models.realm.CustomPlanDay;

import java.util.List;

/**
 * Holds a customized plan as a list of days. The setter and getter pass the same list reference,
 * so callers share it.
 */
public class CustomPlan {
    
    private List<CustomPlanDay> customPlanDays;
    
    /**
     * set customize plan
     * @param customPlanDays
     */
    public void setCustomPlanDays (List<CustomPlanDay> customPlanDays) { this.customPlanDays = customPlanDays; }
    
    /**
     * get customize plan
     * @return customize plan
     */
    public List<CustomPlanDay> getCustomPlanDays() {
        return customPlanDays;
    }
}
