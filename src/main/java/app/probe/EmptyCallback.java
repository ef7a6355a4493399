package app.probe;

import plugin.PluginRegistry;

public class EmptyCallback implements PluginRegistry.Plugin {
    public EmptyCallback() {
    }
}
