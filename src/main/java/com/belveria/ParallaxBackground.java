package com.belveria;

import java.util.ArrayList;

import org.andengine.b.a.a_2;

/**
 * Background that draws its entities over the base color, each shifted by the shared parallax
 * values.
 */
public class ParallaxBackground extends org.andengine.c.c.a.a {
    protected float parallaxX, parallaxY;
    /****
     * Parallax Entities and currently added entity count
     ****/
    private final ArrayList<ParallaxEntity> entities = new ArrayList<ParallaxEntity>();
    /**
     * Kept in step with the list by addEntity; entities added elsewhere would not be drawn.
     */
    private int entityCount;

    /**
     * Constructor that changes the base background color
     **/
    public ParallaxBackground(final float baseColorRed, final float baseColorGreen, final float baseColorBlue) {
        super(baseColorRed, baseColorGreen, baseColorBlue);

    }

    /**
     * Set the parallaxValue that get multiplied with the offset
     */
    public void setParallaxValue(final float pParallaxValueX, final float pParallaxValueY) {
        this.parallaxX = pParallaxValueX;
        this.parallaxY = pParallaxValueY;

    }

    /**
     * Add an entity
     */
    public void addEntity(final ParallaxEntity pParallaxEntity) {
        this.entities.add(pParallaxEntity);
        this.entityCount++;
    }

    /**
     * Draws every entity using their specific parallax offset
     */
    @Override
    public void a(final org.andengine.opengl.util.e pGLState, final a_2 pCamera) {
        // The base background is drawn first so entities appear on top of it.
        super.a(pGLState, pCamera);

        // Draw the Entities
        // Entities are drawn in insertion order, so later ones cover earlier ones.
        for (int z = 0; z < this.entityCount; z++)
            // Draw each entity
            entities.get(z).draw(pGLState, parallaxX, parallaxY, pCamera);
    }
}
