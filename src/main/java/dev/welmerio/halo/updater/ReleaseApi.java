package dev.welmerio.halo.updater;

import dev.welmerio.halo.core.Envelope;

import unnamed.a01;
import unnamed.ll2;
import unnamed.w40;

/**
 * The caller passes the channel name; the continuation receives the wrapped release.
 */
public interface ReleaseApi {
    /** Fetches the latest release on the given channel. */
    @a01("app/release/latest")
    Object latest(@ll2("channel") String channel, w40<? super Envelope<ReleaseInfo>> continuation);
}
