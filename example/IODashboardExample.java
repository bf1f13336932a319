/*
 * Runs the outputs dashboard over one status key per command-line argument, sets each key to its
 * argument and prints the dashboard's label, status code, message and friendly text. The example
 * observes nothing itself. It only writes statuses and then reads the dashboard's info key through
 * its own handler.
 */
import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.features.iodashboard.IODashboardFeature;
import com.gv.card.service.features.iodashboard.common.IODashboardConstants;
import com.gv.card.service.tracker.StateTracker;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.miranda.icontrol.service.MTParameter;
import com.miranda.icontrol.service.MTStatus;
import com.miranda.icontrol.service.MTStatusInfo;

import java.util.Map;

/**
 * The card service's part: starts an outputs dashboard over one status key per argument, sets each
 * key to its argument and prints the dashboard that the tracker holds.
 */
public class IODashboardExample {
    private static final Key DASHBOARD_KEY = IODashboardConstants.getDashboardKey(true);
    private static final Map<String, String> FRIENDLY_TEXTS = Map.of(
            IODashboardConstants.ALL_OUTPUTS_VALID, "Outputs OK",
            IODashboardConstants.OUTPUTS_ERROR, "Output error",
            IODashboardConstants.ALL_OUTPUTS_DISABLED, "Outputs disabled");

    public static void main(String[] args) {
        StateTracker tracker = new StateTracker();
        UiMetadataProvider uiMetadata = new UiMetadataProvider() {
            @Override
            public String getLabel(String key) {
                // Only the dashboard key gets a readable label; any other key name is returned as
                // it is.
                return key.equals(DASHBOARD_KEY.name()) ? "Outputs dashboard" : key;
            }

            @Override
            public String getValue(String key, String value) {
                // A value missing from FRIENDLY_TEXTS is returned unchanged, so unknown messages
                // still show as raw text.
                return FRIENDLY_TEXTS.getOrDefault(value, value);
            }
        };
        Key[] statusKeys = new Key[args.length];
        RuntimeMessage statuses = new RuntimeMessage();
        for (int i = 0; i < args.length; i++) {
            // Names are one-based: two arguments give "Output1-Status" and "Output2-Status".
            statusKeys[i] = new Key("Output" + (i + 1) + "-Status");
            statuses.addParameter(statusKeys[i].name(), args[i]);
        }
        // The tests give the outcomes for these arguments: "Ok" "Ok" gives status 1, "Ok" "No
        // signal" gives 3, and all "Input not active" gives 0.
        new IODashboardFeature(tracker::handlerFor, uiMetadata, true, statusKeys, "Ok", "Input not active").init();

        StateHandler handler = tracker.handlerFor(event -> { });
        handler.set(statuses);
        // The info key holds an MTParameter wrapping an MTStatusInfo. If the feature stored
        // nothing there, getValue throws a NullPointerException.
        MTStatusInfo info = (MTStatusInfo) ((MTParameter) handler.get(DASHBOARD_KEY.info())).getValue();
        MTStatus status = info.status[0];
        // With arguments "Ok Ok" the line shows "Outputs dashboard: 1", then the ALL_OUTPUTS_VALID
        // message, then "(Outputs OK)".
        System.out.println(info.label + ": " + status.status + " " + status.message + " (" + status.friendlyText + ")");
    }
}
