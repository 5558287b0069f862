package com.netease.nimlib.sdk.v2.message.option;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * clear conversation history params
 */
public class V2NIMClearHistoryMessageOption implements Serializable {
    /**
     * default delete roam record
     */
    private static final boolean DEFAULT_DELETE_ROAM = true;
    /**
     * default disable online sync
     */
    private static final boolean DEFAULT_ONLINE_SYNC = false;
    /**
     * conversation id
     */
    @NonNull
    private final String conversationId;
    /**
     * delete roam records
     */
    private final boolean deleteRoam;
    /**
     * online sync
     */
    private final boolean onlineSync;
    /**
     * server extension
     */
    private final String serverExtension;

    /**
     * get conversation id
     *
     * @return conversation id
     */
    @NonNull
    public String getConversationId() {
        return conversationId;
    }

    /**
     * get server extension
     *
     * @return server extension
     */
    public String getServerExtension() {
        return serverExtension;
    }

    /**
     * get whether delete roaming records
     *
     * @return whether delete roaming records
     */
    public boolean isDeleteRoam() {
        return deleteRoam;
    }

    /**
     * get whether online sync
     *
     * @return whether online sync
     */
    public boolean isOnlineSync() {
        return onlineSync;
    }

    /**
     * default constructor
     */
    private V2NIMClearHistoryMessageOption() {
        // No-argument form with an empty conversation id, the class defaults and no extension. It
        // is private, so outside code gets instances only through the builder.
        this("", DEFAULT_DELETE_ROAM, DEFAULT_ONLINE_SYNC, null);
    }

    /**
     * private construct
     *
     * @param conversationId conversation id
     * @param deleteRoam     whether delete roaming records
     * @param onlineSync     whether online sync
     * @param extension      extension
     */
    private V2NIMClearHistoryMessageOption(@NonNull String conversationId, boolean deleteRoam, boolean onlineSync, String extension) {
        // All fields are final, so an option is fixed once built, and later builder calls do not
        // change it.
        this.conversationId = conversationId;
        this.deleteRoam = deleteRoam;
        this.onlineSync = onlineSync;
        this.serverExtension = extension;
    }

    /**
     * The conversation id is fixed when the builder is created. Roam deletion starts as true and
     * online sync as false until overridden.
     */
    public static final class V2NIMClearHistoryMessageOptionBuilder {
        /**
         * conversation id
         */
        private final String conversationId;
        /**
         * delete roam records
         */
        private boolean deleteRoam = DEFAULT_DELETE_ROAM;
        /**
         * online sync
         */
        private boolean onlineSync = DEFAULT_ONLINE_SYNC;
        /**
         * server extension
         */
        private String extension;

        private V2NIMClearHistoryMessageOptionBuilder(String conversationId) {
            this.conversationId = conversationId;
        }

        public static V2NIMClearHistoryMessageOptionBuilder builder(@NonNull String conversationId) {
            return new V2NIMClearHistoryMessageOptionBuilder(conversationId);
        }

        /**
         * Each call makes a new option from the current builder state, so one builder can produce
         * several differing options.
         */
        public V2NIMClearHistoryMessageOption build() {
            return new V2NIMClearHistoryMessageOption(conversationId, deleteRoam, onlineSync, extension);
        }

        public V2NIMClearHistoryMessageOptionBuilder withDeleteRoam(boolean deleteRoam) {
            this.deleteRoam = deleteRoam;
            return this;
        }

        public V2NIMClearHistoryMessageOptionBuilder withExtension(String extension) {
            this.extension = extension;
            return this;
        }

        public V2NIMClearHistoryMessageOptionBuilder withOnlineSync(boolean onlineSync) {
            this.onlineSync = onlineSync;
            return this;
        }
    }
}
