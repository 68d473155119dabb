package me.welbevan.courseapp.data.remote.entity.otto;

/**
 * Bus event: the pay screen must close.
 */
public class PayClose {
}
