// Stand-in TV for the Cling stand-in: the one UPnP media renderer on this machine, found by ControlPoint.search().
// It decodes nothing. It keeps what the controller's actions set (media URI + metadata, transport state, position,
// volume, mute) and answers reads from it; the position advances while playing by android's uptime clock (under
// Robolectric, the main looper's clock) and the state turns STOPPED at the track's end.
package org.fourthline.cling.standin;

import android.os.SystemClock;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.fourthline.cling.model.ModelUtil;
import org.fourthline.cling.model.action.ActionException;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.UDAServiceId;
import org.fourthline.cling.support.model.TransportState;

public final class StandInTv extends RemoteDevice {
    /** Track length (s) told for media whose metadata gives no duration: there is no decoder here to measure it. */
    public static long defaultDurationSeconds = Long.getLong("standin.tv.duration", 600);
    private static final StandInTv TV = new StandInTv();
    private static final Pattern DURATION = Pattern.compile("duration=\"([0-9:.]+)\"");

    public String uri;
    public String metadata;
    public TransportState state;
    public long volume;
    public boolean mute;
    private long durationMs;
    private long positionMs;
    private long since;

    private StandInTv() {
        super(new DeviceType("schemas-upnp-org", "MediaRenderer", 1), new DeviceDetails("Stand-in TV"),
                new Service(new UDAServiceId("AVTransport"), "SetAVTransportURI", "Play", "Pause", "Stop", "Seek",
                        "GetPositionInfo", "GetTransportInfo", "GetCurrentTransportActions"),
                new Service(new UDAServiceId("RenderingControl"), "SetVolume", "GetVolume", "SetMute", "GetMute"));
        reset();
    }

    public static StandInTv get() {
        return TV;
    }

    /** Back to a TV just switched on: no media, volume 30, not muted. */
    public synchronized void reset() {
        uri = metadata = null;
        state = TransportState.NO_MEDIA_PRESENT;
        volume = 30;
        mute = false;
        durationMs = positionMs = 0;
    }

    public synchronized long positionMs() {
        advance();
        return positionMs;
    }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        if (state == TransportState.PLAYING) {
            positionMs = Math.min(durationMs, positionMs + now - since);
            if (positionMs >= durationMs) {
                state = TransportState.STOPPED;
            }
        }
        since = now;
    }

    private static void fail(ActionInvocation inv, int code, String msg) {
        inv.setFailure(new ActionException(code, msg));
    }

    /**
     * Only the action's name is read. InstanceID, Play's Speed, Seek's Unit and every
     * RenderingControl Channel are ignored, though the UPnP services define them as inputs. So
     * every call acts on the one transport and the one volume.
     */
    public synchronized void invoke(ActionInvocation inv) {
        advance();
        boolean media = uri != null;
        switch (inv.getAction().getName()) {
            case "SetAVTransportURI":
                String newUri = (String) inv.getInput("CurrentURI");
                if (newUri == null || newUri.isEmpty()) {
                    fail(inv, 402, "Invalid Args");
                    return;
                }
                uri = newUri;
                metadata = (String) inv.getInput("CurrentURIMetaData");
                Matcher m = DURATION.matcher(metadata == null ? "" : metadata);
                long seconds = m.find() ? ModelUtil.fromTimeString(m.group(1)) : 0;
                durationMs = (seconds > 0 ? seconds : defaultDurationSeconds) * 1000;
                positionMs = 0;
                if (state != TransportState.PLAYING) {
                    state = TransportState.STOPPED;
                }
                break;
            case "Play":
                if (!media) {
                    fail(inv, 701, "Transition not available");
                    return;
                }
                if (positionMs >= durationMs) {
                    positionMs = 0;
                }
                state = TransportState.PLAYING;
                break;
            case "Pause":
                if (state != TransportState.PLAYING && state != TransportState.PAUSED_PLAYBACK) {
                    fail(inv, 701, "Transition not available");
                    return;
                }
                state = TransportState.PAUSED_PLAYBACK;
                break;
            case "Stop":
                if (media) {
                    state = TransportState.STOPPED;
                    positionMs = 0;
                }
                break;
            // Target is always read as a track time, whatever Unit says. A target whose parsing
            // throws becomes -1 and fails with 711, just like one past the end (say 00:15:00
            // against a 600 s track).
            case "Seek":
                long target;
                try {
                    target = ModelUtil.fromTimeString((String) inv.getInput("Target")) * 1000;
                } catch (RuntimeException e) {
                    target = -1;
                }
                if (!media || target < 0 || target > durationMs) {
                    fail(inv, media ? 711 : 701, media ? "Illegal seek target" : "Transition not available");
                    return;
                }
                positionMs = target;
                break;
            case "GetPositionInfo":
                inv.setOutput("Track", media ? 1L : 0L);
                inv.setOutput("TrackDuration", ModelUtil.toTimeString(durationMs / 1000));
                inv.setOutput("TrackMetaData", metadata);
                inv.setOutput("TrackURI", uri);
                inv.setOutput("RelTime", ModelUtil.toTimeString(positionMs / 1000));
                inv.setOutput("AbsTime", ModelUtil.toTimeString(positionMs / 1000));
                break;
            case "GetTransportInfo":
                inv.setOutput("CurrentTransportState", state.getValue());
                inv.setOutput("CurrentTransportStatus", "OK");
                inv.setOutput("CurrentSpeed", "1");
                break;
            case "GetCurrentTransportActions":
                inv.setOutput("Actions", !media ? "" : state == TransportState.PLAYING ? "Pause,Stop,Seek" : "Play,Stop,Seek");
                break;
            case "SetVolume":
                long v = ((Number) inv.getInput("DesiredVolume")).longValue();
                if (v < 0 || v > 100) {
                    fail(inv, 402, "Invalid Args");
                    return;
                }
                volume = v;
                break;
            case "GetVolume":
                inv.setOutput("CurrentVolume", volume);
                break;
            case "SetMute":
                mute = (Boolean) inv.getInput("DesiredMute");
                break;
            case "GetMute":
                inv.setOutput("CurrentMute", mute);
                break;
            default:
                fail(inv, 401, "Invalid Action");
        }
    }
}
