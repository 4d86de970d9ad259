/*
 * Wraps one choice of a streamed response, exposing delta both as a public field and through
 * accessors.
 */
package com.belbedor.learn.databean;

/**
 * 大模型SSE返回结果
 */
public class ArkStreamChoice {
    public ArkStreamDelta delta;

    public ArkStreamDelta getDelta() {
        return delta;
    }

    public void setDelta(ArkStreamDelta delta) {
        this.delta = delta;
    }
}
