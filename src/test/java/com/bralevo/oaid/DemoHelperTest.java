/*
 * Drives DemoHelper under Robolectric and records each callback in order. Every result reaches the
 * updater as a text report of support, limit, arch support and the three ids, followed by the OAID
 * on its own. The CPU ABI system property decides whether a supplier's ids are read at all. A null
 * supplier or a null updater produces no callback, and a missing certificate asset reads as an
 * empty string.
 */
package com.bralevo.oaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bun.miitmdid.interfaces.IdSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DemoHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Both callbacks append to one list, so each assertion checks their order as well as their
     * text.
     */
    private final List<String> received = new ArrayList<>();
    private final DemoHelper.AppIdsUpdater updater = new DemoHelper.AppIdsUpdater() {
        @Override
        public void onIdsValid(String ids) {
            received.add(ids);
        }

        @Override
        public void onOAIDValid(String oaid) {
            received.add("OAID " + oaid);
        }
    };

    /** A supported device's ids, counting how often they are asked for. */
    private static class DeviceSupplier implements IdSupplier {
        /**
         * Counts calls to every getter, so a test can show that a supplier was never read.
         */
        int queries;

        public boolean isSupported() {
            queries++;
            return true;
        }

        public boolean isLimited() {
            queries++;
            return false;
        }

        public String getOAID() {
            queries++;
            return "oaid-1";
        }

        public String getVAID() {
            queries++;
            return "vaid-1";
        }

        public String getAAID() {
            queries++;
            return "aaid-1";
        }
    }

    @Test
    public void getDeviceIdsHandsTheUpdaterIdsThenOaid() {
        DemoHelper helper = new DemoHelper(updater, "msaoaidsec");
        helper.getDeviceIds(context);

        // The expected ids depend on the arch check: they are empty strings when it passes and
        // null when it fails, while support reads false either way.
        boolean arch = helper.isArchSupport();
        String oaid = arch ? "" : null;
        assertEquals(Arrays.asList("support: false\nlimit: false\nIs arch Support: " + arch
                + "\nOAID: " + oaid + "\nVAID: " + oaid + "\nAAID: " + oaid + "\n",
                "OAID " + oaid), received);
        assertTrue(helper.getTimeConsume() > 0);
    }

    @Test
    public void supplierIsQueriedOnlyWhenTheArchIsSupported() {
        // With the ABI overridden to x86_64 the arch check fails, so the supplier must stay
        // untouched and the report shows null ids.
        ShadowSystemProperties.override("ro.product.cpu.abi", "x86_64");
        DeviceSupplier supplier = new DeviceSupplier();
        new DemoHelper(updater, "msaoaidsec").onSupport(supplier);
        assertEquals(0, supplier.queries);
        assertEquals(Arrays.asList("support: false\nlimit: false\nIs arch Support: false\n"
                + "OAID: null\nVAID: null\nAAID: null\n", "OAID null"), received);

        // The list is cleared so that the second run's callbacks are compared on their own.
        received.clear();
        // arm64-v8a passes the arch check, so the same supplier's ids now appear in the report and
        // in the OAID callback.
        ShadowSystemProperties.override("ro.product.cpu.abi", "arm64-v8a");
        new DemoHelper(updater, "msaoaidsec").onSupport(supplier);
        assertEquals(Arrays.asList("support: true\nlimit: false\nIs arch Support: true\n"
                + "OAID: oaid-1\nVAID: vaid-1\nAAID: aaid-1\n", "OAID oaid-1"), received);
    }

    @Test
    public void noSupplierOrNoUpdaterMakesNoCallback() {
        new DemoHelper(updater, "msaoaidsec").onSupport(null);
        // A null updater must not throw during a full lookup; it simply receives nothing.
        new DemoHelper(null, "msaoaidsec").getDeviceIds(context);
        assertEquals(new ArrayList<String>(), received);
    }

    @Test
    public void missingCertificateReadsAsEmpty() {
        // A certificate asset that is missing yields "" rather than an exception.
        assertEquals("", DemoHelper.loadPemFromAssetFile(context, DemoHelper.ASSET_FILE_NAME_CERT));
    }
}
