package me.welbevan.courseapp.data.remote.transforms;

import b.a.d_2;
import b.a.h_2;

import me.welbevan.courseapp.data.remote.ApiException;
import me.welbevan.courseapp.data.remote.entity.Result;

import org.a.a_2;

/**
 * Unwraps Result<T> to its data, after rejecting results that are not ok.
 */
public class ResultTransformer<T> implements h_2<Result<T>, T> {

    private static volatile ResultTransformer instance;

    /**
     * Returns one raw shared instance, created on the first call, and reused for every T.
     */
    public static ResultTransformer instance() {
        if (instance == null) {
            instance = new ResultTransformer();
        }

        return instance;
    }

    @Override
    public a_2<T> apply(d_2<Result<T>> upstream) {
        return upstream
                .b(tResult -> {
                    // A result that is not ok becomes an ApiException with its code and message,
                    // so its data is never read.
                    if (!tResult.isOk()) {
                        throw new ApiException(tResult.getCode(), tResult.getMsg());
                    }
                    return tResult.getData();
                })
                .c(d_2::a);
    }
}
