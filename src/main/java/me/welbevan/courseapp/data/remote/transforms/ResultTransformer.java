/*
 * Unwraps a stream of Result<T> into a stream of the bare payloads. Each result that is ok yields
 * its data; one that is not ok becomes an ApiException with its code and message, ending the
 * stream as an error.
 */
package me.welbevan.courseapp.data.remote.transforms;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import me.welbevan.courseapp.data.remote.ApiException;
import me.welbevan.courseapp.data.remote.entity.Result;

import org.reactivestreams.Publisher;

public class ResultTransformer<T> implements FlowableTransformer<Result<T>, T> {

    /**
     * A single raw-typed instance is shared for every T, which works because apply keeps no state.
     */
    private static volatile ResultTransformer instance;

    public static ResultTransformer instance() {
        if (instance == null) {
            instance = new ResultTransformer();
        }

        return instance;
    }

    @Override
    public Publisher<T> apply(Flowable<Result<T>> upstream) {
        return upstream
                .map(tResult -> {
                    if (!tResult.isOk()) {
                        throw new ApiException(tResult.getCode(), tResult.getMsg());
                    }
                    // RxJava 2 map does not accept null, so a successful result whose data is null
                    // ends the stream with a NullPointerException.
                    return tResult.getData();
                })
                .onErrorResumeNext((io.reactivex.functions.Function<Throwable, Publisher<T>>) Flowable::error);
    }
}
