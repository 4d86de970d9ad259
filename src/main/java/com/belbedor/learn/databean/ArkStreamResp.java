/*
 * Holds the choices of one streamed response; the public field and the getter/setter share the
 * same list reference.
 */
package com.belbedor.learn.databean;

import java.util.List;

public class ArkStreamResp {
    public List<ArkStreamChoice> choices;

    public List<ArkStreamChoice> getChoices() {
        return choices;
    }

    public void setChoices(List<ArkStreamChoice> choices) {
        this.choices = choices;
    }
}
