package com.zenmevio.rencaitianti.emoji;

/**
 * Receives the picks of an EmoticonPickerView: an emoji's text, or "/DEL" for the delete key.
 */
public interface IEmoticonSelectedListener {

    void onEmojiSelected(String key);

    void onStickerSelected(String categoryName, String stickerName);
}
