package dev.welmerio.halo.feature.ring.cove;

import dev.welmerio.halo.core.Envelope;

import unnamed.Body;
import unnamed.Continuation;
import unnamed.Get;
import unnamed.Path;
import unnamed.Post;
import unnamed.Put;
import unnamed.RequestBody;
import unnamed.Response;

public interface HaloRingApi {
    /**
     * Registers a ring and returns it as a HaloRingDto.
     */
    @Post("api/halo/rings")
    public abstract Object register(@Body RegisterRingDto body, Continuation<? super Envelope<HaloRingDto>> continuation);

    @Get("api/halo/me")
    public abstract Object me(Continuation<? super Envelope<HaloMeDto>> continuation);

    /**
     * The call returns the raw Response rather than only the envelope, so the caller can inspect
     * the HTTP status.
     */
    @Post("api/halo/rings/{serial}/upload")
    public abstract Object upload(@Path("serial") String serial, @Body RequestBody body, Continuation<? super Response<Envelope<UploadDto>>> continuation);

    @Get("api/halo/rings/{serial}/key")
    public abstract Object key(@Path("serial") String serial, Continuation<? super Envelope<RingKeyDto>> continuation);

    /**
     * Stores a key for the ring with this serial and returns a StoredKeyDto.
     */
    @Put("api/halo/rings/{serial}/key")
    public abstract Object storeKey(@Path("serial") String serial, @Body StoreKeyDto body, Continuation<? super Envelope<StoredKeyDto>> continuation);
}
