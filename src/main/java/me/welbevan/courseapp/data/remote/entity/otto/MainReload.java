package me.welbevan.courseapp.data.remote.entity.otto;

/**
 * Bus event: the home page must reload.
 */
public class MainReload {
}
