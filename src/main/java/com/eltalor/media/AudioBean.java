package com.eltalor.media;

/**
 * Entry of AudioAidlService's cached play list; the service reads none of its fields.
 */
public class AudioBean {
}
