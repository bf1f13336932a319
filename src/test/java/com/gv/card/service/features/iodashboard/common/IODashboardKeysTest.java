/*
 * Checks that the outputs and inputs dashboards get different value and info key names. It also
 * checks that KeyUtils.getKeyFromInfo turns the outputs info name back into its value name by
 * cutting INFO_SUFFIX off the end.
 */
package com.gv.card.service.features.iodashboard.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.key.KeyUtils;
import org.junit.Test;

public class IODashboardKeysTest {
    @Test
    public void inputsAndOutputsHaveSeparateKeysWhoseInfoLeadsBack() {
        Key outputs = IODashboardConstants.getDashboardKey(true);
        Key inputs = IODashboardConstants.getDashboardKey(false);
        assertNotEquals(outputs.name(), inputs.name());
        assertNotEquals(outputs.info(), inputs.info());
        assertEquals(outputs.name(), KeyUtils.getKeyFromInfo(outputs.info()));
    }
}
