/*
 * Returns three subscription offers of 1, 6 and 12 months, with fixed Spanish labels and euro
 * prices; the third field holds the total and is empty for the monthly plan.
 */
package com.solbefen.bwom.domain.controllers;

import com.solbefen.bwom.domain.models.OptionPlan;

import java.util.ArrayList;
import java.util.List;

public class BuyPlanController {

    public static List<OptionPlan> getOffers() {
        List<OptionPlan> subs = new ArrayList<>();
        OptionPlan plan1 = new OptionPlan("1 mes", "4,99 €/mes", "");
        OptionPlan plan2 = new OptionPlan("6 meses", "3,99 €/mes", "20,99 € Total");
        OptionPlan plan3 = new OptionPlan("12 meses", "2,99 €/mes", "35,99 € Total");
        subs.add(plan1);
        subs.add(plan2);
        subs.add(plan3);

        return subs;
    }
}
