/*
 * An empty marker object: only its type carries meaning, with no data.
 */
package com.zenmevio.rencaitianti.event;

public class HelpRepostEvent {
    public HelpRepostEvent(){

    }
}
