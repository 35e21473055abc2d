package com.meldelia.model;

/**
 * A chat message (AppConstant.chatList).
 */
public class ChatModel {
}
