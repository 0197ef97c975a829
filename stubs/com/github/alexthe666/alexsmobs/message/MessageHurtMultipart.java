// Stand-in for the alexsmobs mod's message that a part of a multipart mob was hurt.
package com.github.alexthe666.alexsmobs.message;

public class MessageHurtMultipart {
    public int part;

    public MessageHurtMultipart(int part) {
        this.part = part;
    }
}
