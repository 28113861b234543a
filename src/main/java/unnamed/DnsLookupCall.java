/*
 * Resolves a DNS question through a cache entry shared in an AtomicReference, so that concurrent
 * lookups of the same question share one network call. enqueue reads the current answer and
 * pending call, then decides whether to join the pending call, answer from the cache, or start a
 * new request, which is either a DnsCheck or a DNS-over-HTTPS GET carrying the wire-format query.
 * It commits that decision with compareAndSet and retries on contention. The started call reports
 * back through onResponse or onFailure, which store an answer with stale and expiry times computed
 * from the call's start time and notify every lookup that joined it.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class DnsLookupCall implements Call, Callback {
    public DnsQuestion request;
    public HttpClient client;
    public ResponseCache cache;
    public Callback responseCallback;
    public DnsStats stats;

    @Override
    public void enqueue(Callback responseCallback) throws EOFException {
        DnsQuestion hostname = this.request;
        AtomicReference state = this.cache.state;
        DnsStats stats = this.stats;

        // Each instance can be enqueued only once, and a second call reaches the "already
        // enqueued" failure. The callback is stored because onResponse and onFailure later read it
        // from every joined DnsLookupCall.
        if (this.responseCallback == null) {
            this.responseCallback = responseCallback;
            stats.clock.getClass();
            int offset = NanoClock.offset;
            // The time is nanoseconds elapsed since NanoClock.base. This single timestamp serves
            // both for the freshness checks and as the start time of any new pending call.
            long elapsed = System.nanoTime() - NanoClock.base;
            Timestamp currentTime = new Timestamp();
            currentTime.nanos = elapsed;
            VarHandle.storeStoreFence();
            CacheEntry snapshot;
            CachedAnswer cached;
            PendingCall pendingCall;
            boolean isFresh;
            CacheEntry updatedState;
            PendingCall pendingAfter;
            // Optimistic loop: everything inside is derived from one snapshot and thrown away if
            // compareAndSet loses to another thread, so the network call is enqueued only after
            // the loop has succeeded.
            do {
                snapshot = (CacheEntry) state.get();
                cached = snapshot.answer;
                pendingCall = snapshot.pending;
                // An answer is fresh when one is cached and now is before its expiry; a fresh
                // answer is delivered to this caller below, whatever else is decided.
                isFresh = cached != null && currentTime.compareTo(cached.expiry()) < 0;
                PendingCall nextActive;
                // When a call is already pending, a fresh cached answer means this lookup does not
                // join it. Otherwise a new PendingCall keeps the same call and start time and
                // appends this lookup to its callbacks.
                if (pendingCall != null) {
                    if (isFresh) {
                        nextActive = pendingCall;
                    } else {
                        ArrayList callsList = ListUtils.plus(pendingCall.callbacks, this);
                        Call call = pendingCall.call;
                        Timestamp timestamp = pendingCall.timestamp;
                        call.getClass();
                        timestamp.getClass();
                        nextActive = new PendingCall(call, timestamp, callsList);
                    }
                } else if (cached != null && currentTime.compareTo(cached.staleAt()) < 0) {
                    nextActive = null;
                } else {
                    HttpClient httpFactory = this.client;
                    ParsedUrl baseUrl = (ParsedUrl) httpFactory.url;
                    hostname.getClass();
                    String query = hostname.name;
                    DnsResolver resolver = DnsOverHttpsResolver.Companion;
                    resolver.getClass();
                    query.getClass();
                    DnsCallFactory.Companion.getClass();
                    Call defaultCall;
                    // When the factory's lookup returns null for the name, the call becomes a
                    // DnsCheck holding the fixed "private hosts not resolved" text; only a
                    // non-null lookup leads to the HTTPS request built below.
                    if (DnsCallFactory.cache.lookup(query) == null) {
                        DnsCheck dnsEntry = new DnsCheck();
                        defaultCall = dnsEntry;
                        dnsEntry.client = httpFactory;
                        dnsEntry.name = query;
                        dnsEntry.host = "private hosts not resolved";
                        VarHandle.storeStoreFence();
                    } else {
                        defaultCall = null;
                    }
                    if (defaultCall == null) {
                        DnsMessage.Companion.getClass();
                        List questionList = ListFactory.singletonList(hostname);
                        EmptyListImpl emptyList = EmptyListImpl.INSTANCE;
                        // The query message has id 0, flags 256 (0x0100, the recursion-desired bit
                        // of the DNS header), one question and empty answer, authority and
                        // additional sections.
                        DnsMessage msg = new DnsMessage((short) 0, 256, questionList, emptyList, emptyList, emptyList);
                        StateSource cacheRef = (StateSource) httpFactory.cache;
                        HeadersBuilder headers = new HeadersBuilder((byte) 11);
                        resolver.getClass();
                        String contentType = DnsOverHttpsResolver.DNS_MESSAGE_MEDIA_TYPE.value;
                        contentType.getClass();
                        HeaderUtils.checkName("Accept");
                        HeaderUtils.checkValue(contentType, "Accept");
                        // Any earlier Accept value is removed first, so the request carries
                        // exactly one Accept header, the DNS message media type.
                        headers.removeAll("Accept");
                        HeaderUtils.add(headers, "Accept", contentType);
                        UrlBuilder reqPartial = baseUrl.newBuilder();
                        Buffer2 mainBuffer = new Buffer2();
                        MessageWriter msgWriter = new MessageWriter();
                        msgWriter.buffer = mainBuffer;
                        msgWriter.compressionTable = new LinkedHashMap<>();
                        msgWriter.baseOffset = mainBuffer.size;
                        Buffer2 out = (Buffer2) msgWriter.buffer;

                        // The header is six 16-bit fields: id, flags, then the counts of
                        // questions, answers, authority records and additional records. For this
                        // message they are 0, 256, 1, 0, 0, 0.
                        out.writeShort(msg.id);
                        out.writeShort(msg.flags);
                        List questions = msg.questions;
                        out.writeShort(questions.size());
                        List answerRecords = msg.answers;
                        out.writeShort(answerRecords.size());
                        List authorityRecords = msg.authorityRecords;
                        out.writeShort(authorityRecords.size());
                        List additionalRecords = msg.additionalRecords;
                        out.writeShort(additionalRecords.size());

                        Iterator qIter = questions.iterator();
                        while (qIter.hasNext()) {
                            DnsQuestion q = (DnsQuestion) qIter.next();
                            NameCompanion nameFactory = Name.Companion;
                            String encodedName = q.name;
                            nameFactory.getClass();
                            // Each question is written as its parsed name followed by its 16-bit
                            // type and class.
                            msgWriter.writeName(out, NameCompanion.parse(encodedName), 0L);
                            out.writeShort(q.type);
                            out.writeShort(q.clazz);
                        }

                        // The three record sections are empty for this message, so these loops
                        // write nothing here.
                        Iterator ansIter = answerRecords.iterator();
                        while (ansIter.hasNext()) {
                            DnsRecord record = (DnsRecord) ansIter.next();
                            msgWriter.writeRecord(record);
                        }

                        Iterator authIter = authorityRecords.iterator();
                        while (authIter.hasNext()) {
                            DnsRecord r = (DnsRecord) authIter.next();
                            msgWriter.writeRecord(r);
                        }

                        Iterator addIter = additionalRecords.iterator();
                        while (addIter.hasNext()) {
                            DnsRecord add = (DnsRecord) addIter.next();
                            msgWriter.writeRecord(add);
                        }

                        // The encoded wire message is sent as unpadded base64url in the "dns" query
                        // parameter.
                        reqPartial.addQueryParameter("dns", mainBuffer.readByteString(mainBuffer.size).base64Url().replace("=", ""));

                        ParsedUrl builtUrl = reqPartial.build();
                        RequestBuilder requestBuilder = new RequestBuilder((byte) 0);
                        requestBuilder.url = builtUrl;
                        requestBuilder.method = "GET";
                        requestBuilder.headers = HeaderUtils.build(headers);
                        requestBuilder.body = null;
                        requestBuilder.tags = null;
                        // The request is a GET with no body and CachePolicy.NONE. It is wrapped in
                        // a DnsCallAdapter so it can be enqueued like any other Call.
                        requestBuilder.cachePolicy = CachePolicy.NONE;
                        VarHandle.storeStoreFence();

                        HttpCall dnsHttpCall = new HttpCall(cacheRef, requestBuilder);
                        DnsCallAdapter callAdapter = new DnsCallAdapter();
                        defaultCall = callAdapter;
                        callAdapter.httpCall = dnsHttpCall;
                        VarHandle.storeStoreFence();
                    }

                    // A fresh answer only triggers a background refresh; otherwise this call waits for it.
                    List singletonList2 = isFresh ? EmptyListImpl.INSTANCE : ListFactory.singletonList(this);
                    nextActive = new PendingCall(defaultCall, currentTime, singletonList2);
                }

                updatedState = CacheEntry.copy(snapshot, currentTime, nextActive, null, 4);
                pendingAfter = updatedState.pending;
            } while (!state.compareAndSet(snapshot, updatedState));
            stats.enqueued.incrementAndGet();
            // Only the thread that moved the entry from no pending call to one starts the call, so
            // lookups that join it never enqueue it a second time. The call reports back to this
            // instance.
            if (pendingCall == null && pendingAfter != null) {
                stats.started.incrementAndGet();
                pendingAfter.call.enqueue(this);
            }
            // A hit is delivered asynchronously as a task on a new queue named after the host plus
            // " dns", passing the cached answer to the caller's callback.
            if (isFresh) {
                stats.hits.incrementAndGet();
                TaskQueue queue = stats.taskRunner.newQueue();
                String fullName = PathUtils.concat(new StringBuilder(), hostname.name, " dns");
                NotifyTask notifyTask = new NotifyTask((byte) 9);
                notifyTask.answer = cached;
                notifyTask.callback = responseCallback;
                VarHandle.storeStoreFence();
                TaskQueue.schedule(queue, fullName, notifyTask);
            }
        } else {
            ContinuationStub.fail("already enqueued");
        }
    }

    @Override
    public void onFailure(IOException error) {
        DnsStats stats = this.stats;
        // defaultTtl is the lifetime given to a failure entry.
        long defaultTtl = stats.defaultTtl;
        AtomicReference state = cache.state;
        CacheEntry snapshot;
        FailedAnswer failedAnswer;
        do {
            snapshot = (CacheEntry) state.get();
            PendingCall pendingCall = snapshot.pending;
            // A pending call is required here, since its start time is the base for the failure's
            // stale and expiry times.
            pendingCall.getClass();
            Timestamp startTime = pendingCall.timestamp;
            // staleAt = start + max(defaultTtl - refreshMargin, 0) and expiry = start +
            // defaultTtl. With a 60 s TTL and a 10 s margin, a call started at t is stale at t+50
            // s and expires at t+60 s; a 90 s margin clamps staleAt to t.
            TimeSpan refreshDelay = TimeSpan.of(TimeSpan.plus(defaultTtl, TimeSpan.negate(stats.refreshMargin)));
            SpanUnit nanosLabel = SpanUnit.NANOSECONDS;
            TimeSpan zeroDelay = TimeSpan.of(CoroutineLauncher.toDurationNanos(0));
            if (refreshDelay.compareTo(zeroDelay) < 0) {
                refreshDelay = zeroDelay;
            }
            Timestamp staleTimestamp = startTime.plusNanos(refreshDelay.nanos);
            Timestamp expiryTimestamp = startTime.plusNanos(defaultTtl);
            failedAnswer = new FailedAnswer();
            failedAnswer.staleAt = staleTimestamp;
            failedAnswer.expiry = expiryTimestamp;
            failedAnswer.error = error;
            VarHandle.storeStoreFence();
        } while (!state.compareAndSet(snapshot, CacheEntry.copy(snapshot, null, null, failedAnswer, 1)));

        // Callbacks come from the snapshot that won the compareAndSet, which are exactly the
        // lookups joined to the call that just ended; each of them gets the same error.
        Iterator iterator = snapshot.pending.callbacks.iterator();
        while (iterator.hasNext()) {
            DnsLookupCall callRef = (DnsLookupCall) iterator.next();
            Callback callbackComp = callRef.responseCallback;
            callbackComp.getClass();
            callbackComp.onFailure(error);
        }
    }

    @Override
    public void onResponse(DnsMessage answer) {
        AtomicReference state = cache.state;
        DnsStats stats = this.stats;
        List records = answer.answers;

        CacheEntry snapshot;
        SuccessAnswer response;
        do {
            snapshot = (CacheEntry) state.get();
            PendingCall pending = snapshot.pending;
            pending.getClass();
            Timestamp startTime = pending.timestamp;

            long ttlResult;
            // An empty answer section falls back to defaultTtl.
            if (records.isEmpty()) {
                ttlResult = stats.defaultTtl;
            } else {
                TimeSpanCompanion companion = TimeSpan.Companion;
                Iterator iterator = records.iterator();
                if (!iterator.hasNext()) {
                    ThrowHelpers.throwNoSuchElement();
                    return;
                }
                // The lifetime is the smallest record TTL, in seconds, clamped into [minTtl,
                // maxTtl]. Record TTLs of 300 and 30 with bounds of 60 s and 3600 s give 30 s,
                // which is raised to 60 s.
                int minTtl = ((DnsRecord) iterator.next()).ttl();
                while (iterator.hasNext()) {
                    int current = ((DnsRecord) iterator.next()).ttl();
                    if (minTtl > current) {
                        minTtl = current;
                    }
                }
                SpanUnit ttlUnit = SpanUnit.NANOSECONDS;
                // Multiplying by a long literal widens minTtl first, so large TTLs do not overflow
                // int when converted to nanoseconds.
                TimeSpan ttlDuration = TimeSpan.of(CoroutineLauncher.toDurationNanos(minTtl * 1_000_000_000L));
                TimeSpan minAge = TimeSpan.of(stats.minTtl);
                TimeSpan maxAge = TimeSpan.of(stats.maxTtl);

                // If minTtl exceeds maxTtl the range is empty, and the coercion failure path runs
                // instead of storing an answer.
                if (minAge.compareTo(maxAge) > 0) {
                    ContinuationStub.failCoerce("Cannot coerce value to an empty range: maximum ", maxAge,
                            " is less than minimum ", minAge, 46);
                    return;
                }

                if (ttlDuration.compareTo(minAge) < 0) {
                    ttlDuration = minAge;
                } else if (ttlDuration.compareTo(maxAge) > 0) {
                    ttlDuration = maxAge;
                }

                ttlResult = ttlDuration.nanos;
            }

            // The stale and expiry derivation matches onFailure, with the computed TTL in place of
            // defaultTtl.
            TimeSpan baseDelay = TimeSpan.of(TimeSpan.plus(ttlResult, TimeSpan.negate(stats.refreshMargin)));
            SpanUnit nanosLabel = SpanUnit.NANOSECONDS;
            TimeSpan zeroDelay = TimeSpan.of(CoroutineLauncher.toDurationNanos(0));
            if (baseDelay.compareTo(zeroDelay) < 0) {
                baseDelay = zeroDelay;
            }
            Timestamp staleAt = startTime.plusNanos(baseDelay.nanos);
            Timestamp expiry = startTime.plusNanos(ttlResult);
            response = new SuccessAnswer();
            response.staleAt = staleAt;
            response.expiry = expiry;
            response.message = answer;
            VarHandle.storeStoreFence();
        } while (!state.compareAndSet(snapshot, CacheEntry.copy(snapshot, null, null, response, 1)));

        // Every lookup that joined the pending call receives the same response message.
        Iterator iterator = snapshot.pending.callbacks.iterator();
        while (iterator.hasNext()) {
            DnsLookupCall call = (DnsLookupCall) iterator.next();
            Callback callback = call.responseCallback;
            callback.getClass();
            callback.onResponse(answer);
        }
    }
}
