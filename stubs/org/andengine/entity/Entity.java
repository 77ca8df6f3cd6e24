// AndEngine stand-in: a scene node with children, a colour and entity modifiers, updated each frame.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.util.color.Color;

public class Entity {

    private final List<Entity> mChildren = new ArrayList<Entity>();
    private final List<SequenceEntityModifier> mEntityModifiers = new ArrayList<SequenceEntityModifier>();
    private Color mColor = Color.WHITE;

    /**
     * Keeps no parent link, so one child can be attached twice, while AndEngine throws if the
     * entity already has a parent.
     */
    public void attachChild(Entity pEntity) { mChildren.add(pEntity); }

    public int getChildCount() { return mChildren.size(); }

    public Color getColor() { return mColor; }

    public void setColor(Color pColor) { mColor = pColor; }

    public void registerEntityModifier(SequenceEntityModifier pModifier) { mEntityModifiers.add(pModifier); }

    public void unregisterEntityModifier(SequenceEntityModifier pModifier) { mEntityModifiers.remove(pModifier); }

    public void onUpdate(float pSecondsElapsed) { onManagedUpdate(pSecondsElapsed); }

    protected void onManagedUpdate(float pSecondsElapsed) {
        mEntityModifiers.removeIf(pModifier -> pModifier.onUpdate(pSecondsElapsed, this));
        for (Entity child : mChildren) {
            child.onUpdate(pSecondsElapsed);
        }
    }
}
