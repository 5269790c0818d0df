/*
 * Checks two helpers outside the bridge. RoleInfoJmt.JsonToBean maps JSON keys one to one onto the
 * bean and turns a numeric string roleLevel into an int. It fills absent strings with empty ones
 * and absent numbers with zero, and gives null for unreadable JSON. ManifestUtils reads meta-data
 * from the application's entry and from the calling activity's own entry. It returns strings even
 * for int values, and empty strings where nothing is set.
 */
package com.renverix.jmtunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.renverix.jmtunity.app.JmtMainActivity;
import com.renverix.jmtunity.bean.uninty2jmt.RoleInfoJmt;
import com.renverix.jmtunity.utils.ManifestUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Jobs 14 and 15: RoleInfoJmt.JsonToBean and ManifestUtils. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void roleJsonBecomesBean() {
        RoleInfoJmt role = RoleInfoJmt.JsonToBean("{\"serverId\":\"s1\",\"serverName\":\"sn\",\"roleId\":\"r1\","
                + "\"roleName\":\"rn\",\"roleLevel\":\"5\",\"balance\":\"10\",\"type\":2,\"ext\":\"e\"}");
        // roleLevel arrives as the string 5 and comes back as the int 5, while balance stays the
        // string 10.
        assertEquals(Arrays.asList("s1", "sn", "r1", "rn", 5, "10", 2, "e"), Arrays.asList(role.serverId,
                role.serverName, role.roleId, role.roleName, role.roleLevel, role.balance, role.type, role.ext));

        RoleInfoJmt empty = RoleInfoJmt.JsonToBean("{}");
        assertEquals(Arrays.asList("", "", 0, 0), Arrays.asList(empty.roleId, empty.ext, empty.roleLevel, empty.type));
        // Unreadable input gives null, not an empty bean.
        assertNull(RoleInfoJmt.JsonToBean("{roleId"));
    }

    @Test
    public void manifestMetaValues() {
        JmtMainActivity activity = Game.startMain();
        // With no meta-data set, both lookups give empty strings, not null.
        assertEquals("", ManifestUtils.GetApplicationMetaValue(activity, "channel"));
        assertEquals("", ManifestUtils.GetActivityMetaValue(activity, "orientation"));

        // The package manager's stored info is edited in place, so the next lookups see the new
        // meta-data.
        PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("com.renverix.train");
        info.applicationInfo.metaData = new Bundle();
        // An int 42 is read back as the string 42.
        info.applicationInfo.metaData.putInt("channel", 42);
        for (ActivityInfo ai : info.activities) {
            // Only JmtMainActivity's entry gets the value, so GetActivityMetaValue must read the
            // calling activity's own entry.
            if (ai.name.equals(JmtMainActivity.class.getName())) {
                ai.metaData = new Bundle();
                ai.metaData.putString("orientation", "landscape");
            }
        }
        assertEquals("42", ManifestUtils.GetApplicationMetaValue(activity, "channel"));
        assertEquals("landscape", ManifestUtils.GetActivityMetaValue(activity, "orientation"));
    }
}
