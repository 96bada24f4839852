package com.dorribex.jo.api;

import com.s1.lib.internal.ChannelPluginInterface;

/**
 * The type of the "jo" channel plugin.
 */
public interface JoApi extends ChannelPluginInterface {
}
