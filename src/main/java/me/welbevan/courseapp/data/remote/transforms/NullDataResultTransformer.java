package me.welbevan.courseapp.data.remote.transforms;

import b.a.d_2;
import b.a.h_2;

import me.welbevan.courseapp.data.remote.ApiException;
import me.welbevan.courseapp.data.remote.entity.Result;

import org.a.a_2;

/**
 * Checks the result status and passes the whole Result on, for calls whose data is not needed.
 */
public class NullDataResultTransformer implements h_2<Result, Result> {

    private static volatile NullDataResultTransformer instance;

    /**
     * Returns one shared instance, created on the first call when none exists yet.
     */
    public static NullDataResultTransformer instance() {
        if (instance == null) {
            instance = new NullDataResultTransformer();
        }

        return instance;
    }

    @Override
    public a_2<Result> apply(d_2<Result> upstream) {
        return upstream
                .b(result -> {
                    // A result that is not ok becomes an ApiException carrying its code and
                    // message. An ok result passes through unchanged.
                    if (!result.isOk()) {
                        throw new ApiException(result.getCode(), result.getMsg());
                    }
                    return result;
                })
                .c(d_2::a);
    }
}
