/*
 * Checks each Result on the stream and passes it on whole, so the caller still sees its code and
 * message. A result that is not ok is turned into an ApiException carrying its code and message,
 * which ends the stream as an error.
 */
package me.welbevan.courseapp.data.remote.transforms;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import me.welbevan.courseapp.data.remote.ApiException;
import me.welbevan.courseapp.data.remote.entity.Result;

import org.reactivestreams.Publisher;

public class NullDataResultTransformer implements FlowableTransformer<Result, Result> {

    /**
     * One shared instance serves every caller, which works because apply keeps no state of its
     * own.
     */
    private static volatile NullDataResultTransformer instance;

    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static NullDataResultTransformer instance() {
        if (instance == null) {
            instance = new NullDataResultTransformer();
        }

        return instance;
    }

    @Override
    public Publisher<Result> apply(Flowable<Result> upstream) {
        return upstream
                .map(result -> {
                    if (!result.isOk()) {
                        throw new ApiException(result.getCode(), result.getMsg());
                    }
                    return result;
                })
                .onErrorResumeNext((io.reactivex.functions.Function<Throwable, Publisher<Result>>) Flowable::error);
    }
}
