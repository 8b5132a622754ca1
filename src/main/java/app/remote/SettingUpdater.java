/*
 * Delivers a Setting either to a Listener or to the channel's engine. On the engine side it stores
 * the new setting and notifies listeners only when the value differs from the current one.
 */
package app.remote;

import common.Listener;
import common.Setting;
import engine.Engine;
import engine.EngineCallback;
import util.Action;
import util.Task;

public final class SettingUpdater implements Action, Task {
    public final Setting value;

    public SettingUpdater(Setting settings) {
        this.value = settings;
    }

    @Override
    public void invoke(Object listener) {
        ((Listener) listener).onSettingChanged(value);
    }

    @Override
    public void accept(Object channelUpdate) {
        ChannelUpdate channel = (ChannelUpdate) channelUpdate;
        channel.awaitReady();
        Engine engine = channel.engine;
        engine.checkThread();
        Setting currentValue = engine.setting;
        Setting newValue = value;
        // Comparison uses equals, so sending an equal setting again changes nothing and fires no
        // event.
        if (newValue.equals(currentValue)) {
            return;
        }
        engine.setting = newValue;
        // Notifies listeners under event id 15.
        engine.listeners.sendEvent(15, new EngineCallback(engine, 3));
    }
}
