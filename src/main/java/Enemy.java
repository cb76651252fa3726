/*
 * Simulates and draws one foe for one tick at a time: draw(g) calls the private update(g), which
 * runs the behaviour for this foe's type code (0 to 11), and then paints one frame region from the
 * static image array. update reads the hero through canvas.hero and writes back hero.isHit and
 * sometimes the hero's position. It also adds score, plays sounds and appends Elements objects to
 * the canvas vectors for shots and hit effects. Frame geometry comes from MyCanvas tables indexed
 * by framePtr, which is enemyFramePos[actionFrmPtr] plus frame, and getDirectionAndVelocity sets
 * xVel and yVel for the types that steer toward a point. initResources must fill the image array
 * before any draw, and counters such as waitCtr, counter, rand, tempX, xEnd, yEnd and isEnd mean
 * different things in each type branch.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Each instance keeps its own timers and flags; only the image array is static, so two enemies of
 * the same type animate independently.
 */
public class Enemy {
    private MyCanvas canvas;
    /**
     * Position in canvas pixels; every branch moves it directly, and draw adds the facing's
     * enemyPlacingRt or enemyPlacingLf offset to it.
     */
    int xPosition;
    int yPosition;
    int width;
    int height;
    /**
     * Signed gap from the hero's horizontal centre to the enemy's; a positive value means the
     * enemy is to the hero's right, which is why most branches set dir to -1 when it is above
     * zero.
     */
    int xDistance;
    /**
     * Enemy y minus hero y; branches treat an absolute value below half the enemy height as the
     * hero standing on the enemy's row.
     */
    int yDistance;
    /**
     * Facing: 1 selects enemyPlacingRt and, for most types, a mirrored image; any other value (the
     * branches use -1) selects enemyPlacingLf. It is also the sign of walking steps, as in 4 *
     * dir.
     */
    byte dir;
    byte type;
    /**
     * Per-type sub-state: the stance 0 or 1 for type 2, the arm position 0 to 3 for type 7, and
     * the phase for type 9 (0 stand, 1 jump, 2 die, 3 throw).
     */
    byte action;
    boolean hidden;
    /**
     * Set on the killing blow; from then on each branch plays its death frames, and the tail of
     * update counts deadCtr up until the enemy is hidden.
     */
    boolean isDead;
    /**
     * Only type 11 reads it, to switch between resting and diving at the hero.
     */
    boolean isAttack;
    /**
     * Multi-purpose flag: walking back to the start for type 1, direction of the walk animation
     * for types 3 and 4, a throw in progress for type 6, a retracting arm for type 7, and climbing
     * up for type 10.
     */
    boolean isEnd;
    /**
     * Scratch values: rope end points for types 0 and 10, the recoil shift for type 2, and a count
     * of failed sequences for types 7 and 8.
     */
    private int tempX;
    private int tempY;
    /**
     * xEnd holds type 9's net jump offset from where it started; yEnd holds type 8's chosen attack
     * pattern, 0 or 1.
     */
    private int xEnd;
    private int yEnd;
    /**
     * Holds the effect clip offset for type 2; for types 7 and 8 it times the ticks after a
     * strike.
     */
    private int rand;
    /**
     * Blows needed to kill; the constructor always replaces this default with its own argument,
     * narrowed to byte.
     */
    private byte hitLimit=1;
    /**
     * Blows taken so far; the branches compare it with hitLimit after each increment.
     */
    private byte hits;
    private byte imageNo;
    /**
     * Transform passed to drawRegion; it is recomputed from dir after the switch for every type
     * except 9, which spins by toggling it.
     */
    private byte imageRotation;
    /**
     * Frame index within this enemy's strip; each type uses its own range, e.g. 0 to 7 for types 3
     * and 4 and 0 to 13 for types 7 and 8.
     */
    public byte frame;
    /**
     * Slows animation down: most branches act when it passes 1 (every second tick) or 3 (every
     * fourth tick), then reset it to 0.
     */
    private byte frameCtr;
    /**
     * Absolute frame index: times 4 it addresses enemyClipping (source x, y, width, height), and
     * times 2 it addresses the placing tables (x and y offsets).
     */
    private byte framePtr;
    /**
     * Per-tick step. getDirectionAndVelocity sets it for types 0 and 1, type 9's jump sets ±5, and
     * type 11 rolls random values. As a byte it keeps its sign.
     */
    public byte xVel;
    public byte yVel;
    /**
     * Index into enemyFramePos, which gives the first frame of this enemy's strip in the shared
     * tables.
     */
    public byte actionFrmPtr;
    /**
     * Main per-type timer; each branch wraps it at its own limit, such as 0 to 10 for type 1's
     * strike cycle.
     */
    private byte waitCtr;
    /**
     * Signed distance walked from the start for types 1, 3 and 4; throw progress for type 5; jump
     * ticks for type 9; position in strikeSequence for types 7 and 8.
     */
    private byte counter;
    /**
     * Ticks since death; draw skips the odd ones, which makes the sprite blink, and above 20 the
     * enemy is hidden.
     */
    private byte deadCtr;
    
    int tileX;
    int tileY;
    char tileType;
    
    
    /**
     * Every numeric argument except position, size and the tile values is narrowed to byte, so
     * values outside -128 to 127 wrap. Frame, the counters and the flags start at Java's defaults
     * of 0 and false.
     */
    public Enemy(int xPosition, int yPosition, int width, int height, int direction,int hitLimit, int type, int imageNo,
        int actionFrmPtr, MyCanvas canvas,int tileX,int tileY,char tileType) {
        this.canvas = canvas;
        this.xPosition = xPosition;
        this.yPosition = yPosition;
        this.width = width;
        this.height = height;
        this.dir = (byte) direction;
        this.type = (byte) type;
        this.imageNo = (byte)imageNo;
        this.actionFrmPtr = (byte)actionFrmPtr;
        this.hitLimit=(byte)hitLimit;
        
        this.tileX=tileX;
        this.tileY=tileY;
        this.tileType=tileType;
    }
    private String messageArr[][]={{"In order to kill this soldier use keys in the following sequence - Up/2, Right/4, Down/8, Left/2, Fire/5"}};
    /**
     * Shared by all instances and null until initResources runs.
     */
    public static Image image[];
    /**
     * Must run once before any draw, because draw indexes this array by imageNo. If a load throws,
     * the catch prints it and every slot later in the sequence stays null; each paint from such a
     * slot then fails inside draw's own catch.
     */
    public static  void initResources(){
        try{
        	 // Eleven slots, so imageNo must lie in 0 to 10. Slot 10 is loaded before slots 8 and
        	 // 9, so a failure on slot 10 also leaves 8 and 9 empty.
        	 image=new Image[11];
            image[0]=Image.createImage("/e_swing_F.png");
            image[1]=Image.createImage("/e_bat_A.png");
            image[2]=Image.createImage("/e_gun_G.png");
            image[3]=Image.createImage("/e_sword_B.png");
            image[4]=Image.createImage("/e_sword_C.png");
            image[5]=Image.createImage("/e_boomerang_D.png");
            image[6]=Image.createImage("/e_bomber_E.png");
            image[7]=Image.createImage("/e_seq_I_J.png");
            image[10]=Image.createImage("/e_bat_M.png");
        		image[8]=Image.createImage("/e_jumping_K.png");
                image[9]=Image.createImage("/e_rope_L.png");
        }
        catch(Exception e){
            System.out.println("Error in Enemy Image Creation :"+e.toString());
        }
    }

    /**
     * Advances one tick of behaviour for the current type. For types 0, 2 and 10 it also paints
     * extras (rope, overlay frames, muzzle flash) on g before draw paints the main frame. It ends
     * by setting imageRotation, framePtr and the death countdown, which draw relies on.
     */
    private void update(Graphics g) {
        try{
        switch (type) {
            // Type 0 swings in from the right on a rope toward the hero, then retreats up and to
            // the left. No hit counter is kept: a sword action puts it in frame 3, and the
            // off-screen check then hides it.
            case 0:
                if(isDead){
                    frame=3;
                }
                // Approach phase: runs only while frame is 0 and the enemy's x is at or beyond the
                // hero's right edge.
                if (frame==0 && (xPosition >=(canvas.hero.xPosition+canvas.hero.width)   )) {
                    // Landscape or square canvases aim half a hero height above the hero's y;
                    // portrait ones aim at the hero's y. With accelaration 5, each axis step is 0,
                    // 5, 10, 15 or 20 pixels.
                    if(MyCanvas.canvasWidth>MyCanvas.canvasHeight||MyCanvas.canvasWidth==MyCanvas.canvasHeight){
                        getDirectionAndVelocity(xPosition, yPosition,
                                (canvas.hero.xPosition),
                                (canvas.hero.yPosition-canvas.hero.height/2), 5);
                    }else
                    getDirectionAndVelocity(xPosition, yPosition,
                            (canvas.hero.xPosition),
                            (canvas.hero.yPosition), 5);                    
                    // The step is applied even when getDirectionAndVelocity returns true; in that
                    // case xVel and yVel still hold the previous tick's values.
                    xPosition+=xVel;
                    yPosition+=yVel;
                    frame=0;
                }
                else if ((xPosition >=canvas.hero.xPosition ) && (yPosition  <canvas.hero.yPosition)&&((canvas.hero.yPosition+(canvas.hero.height>>1))>yPosition)&&((canvas.hero.yPosition+(canvas.hero.height>>1))<(yPosition + height) )) {
 
                        // Contact phase: the enemy is at or right of the hero's x and above the
                        // hero, and the hero's mid-height lies strictly inside the enemy's span. A
                        // sword action, or frame 3 from an earlier tick, keeps frame 3.
                        if (((canvas.hero.action >= Hero.SWORD_1) && (canvas.hero.action <= Hero.SWORD_5)) || (frame == 3) ) {
                            frame = 3;
                            if (canvas.hero.frame == 3) {
                                // Queues the hit effect 34 pixels right of the hero's x when the
                                // hero's dir is 1, or 5 pixels left otherwise, and 15 pixels below
                                // the hero's y. Here it repeats on each tick where the hero's
                                // frame is 3.
                                canvas.vectorElementTopLayer.addElement(
                                        new Elements(canvas.hero.xPosition + ((canvas.hero.dir == 1) ? 34 : -5), canvas.hero.yPosition + 15,
                                        width, height, 0, 0,
                                        false, 13, canvas));
                            }
                    } else {
                        // Otherwise the frames alternate 1, 2, 1, 2. isHit is assigned straight
                        // from the overlap test, so a tick without overlap sets it back to false.
                        frame+=1;
                            if(frame>2){
                                frame=1;
                            }
                    canvas.hero.isHit = MyCanvas.intersectsOfSprites(canvas.hero.xPosition, canvas.hero.yPosition, canvas.hero.width, canvas.hero.height,
						xPosition, yPosition, width, height);
                    }
                    // Keeps drifting with the last approach velocity while in contact.
                    xPosition+=xVel;
                    yPosition+=yVel;
                }
                else {
                    // Retreat phase: 10 pixels left and 8 up per tick; frame 1 becomes 2, and any
                    // other frame except 3 becomes 0.
                    xPosition-=10;
                    yPosition-=8;
                    if(frame!=3){
                        if(frame==1)
                            frame=2;
                        else
                            frame=0;
                    }
                    
                    // off screen: a dead one disappears, a living one swings in again
                    if (((xPosition + width) < 0)||((yPosition + height) < 0)) {
                       if(frame==3){
                            hidden = true;
                        } else {
                       
                            // Re-entry at the right edge, one and a half heights above the hero:
                            // height 40 and hero y 200 give y 140.
                            xPosition = MyCanvas.canvasWidth;
                            yPosition = canvas.hero.yPosition - ((height * 3) / 2);
    
                        }
                    }
                    
                }
                // rope
                tempX=(xPosition+15);
                
    
                // The rope runs from the top edge (tempY 0) to one pixel below the enemy's y at x
                // + 15; tempX and xEnd are equal, so the line is vertical.
                xEnd=(xPosition+15);
                tempY=0;
                
                yEnd=(yPosition+1);
                // Three solid one-pixel lines side by side make a thick rope, and a dotted line
                // over the middle adds texture. The stroke style stays DOTTED afterwards.
                g.setStrokeStyle(Graphics.SOLID);
                g.setColor(0x000000);
                g.drawLine(tempX-1, tempY, xEnd-1, yEnd);
                g.setColor(0x8C6529);
                g.drawLine(tempX, tempY, xEnd, yEnd);
                g.setColor(0x3A2819);
                g.drawLine(tempX+1, tempY, xEnd+1, yEnd);                
                g.setStrokeStyle(Graphics.DOTTED);
                g.setColor(0x4A2810);
                g.drawLine(tempX, tempY, xEnd, yEnd);              
                
                // On its first two frame-3 ticks a struck swinger paints two extra frames each:
                // base + 3 and 4 on the first, base + 5 and 6 on the second (frame + frameCtr*2 +
                // i). draw's own frame is painted as well.
                if(frame==3&&frameCtr<2){
                for(int i=0;i<2;i++){
                framePtr=(byte) (MyCanvas.enemyFramePos[actionFrmPtr]+frame+frameCtr*2+i);
                g.drawRegion(image[imageNo],
                MyCanvas.enemyClipping[framePtr * 4],
                MyCanvas.enemyClipping[framePtr * 4 + 1],
                MyCanvas.enemyClipping[framePtr * 4 + 2],
                MyCanvas.enemyClipping[framePtr * 4 + 3],
                imageRotation,
                xPosition + ((dir==1)?MyCanvas.enemyPlacingRt[framePtr * 2]:MyCanvas.enemyPlacingLf[framePtr * 2]),
                yPosition + ((dir==1)?MyCanvas.enemyPlacingRt[framePtr * 2 + 1]:MyCanvas.enemyPlacingLf[framePtr * 2 + 1]),
                0);
                }
                    frameCtr++;
                }
                break;
            // Type 1 walks toward a hero on its row, strikes at close range and then walks back to
            // its starting x.
            case 1:
                // Centre to centre: enemy x 100 with width 40 and hero x 50 with width 30 give 120
                // - 65 = 55, so the hero is to the left and dir becomes -1.
                xDistance=xPosition+(width>>1)-(canvas.hero.xPosition+(canvas.hero.width>>1));
                yDistance=yPosition-canvas.hero.yPosition;
                
                if(xDistance>0)
                    dir=-1;
                else
                    dir=1;
               // Death frames: frame becomes 4 and, four ticks later, 5, where it stays. frame is
               // already 4 or more when the ternary runs, so it always yields 5.
               if(isDead){
                   if(frame<4){
                        frame=4;
                    }
                    frameCtr+=1;
                    if(frameCtr>3){
                        frameCtr=0;
                        frame=(byte) ( frame<4 ?(frame+1):5);
                    }
               }
               else if ((Math.abs(xDistance) <= ((canvas.hero.width>>1) + (width>>1))) && ((canvas.hero.action >= Hero.SWORD_1) && (canvas.hero.action <= Hero.SWORD_5)) && (canvas.hero.frame == 3)&&((canvas.hero.yPosition+(canvas.hero.height>>1))>yPosition)&&((canvas.hero.yPosition+(canvas.hero.height>>1))<(yPosition + height))) {
                    // The enemy dies after hitLimit blows; with the default of 1 the first blow
                    // kills.
                    hits++;
                    if (hits >= hitLimit) {
                        isDead = true;
                        canvas.score+=100;
                        frame = 4;
                        frameCtr = 0;
                    }
                    
                    // As with every counted blow, the effect is queued even when the enemy
                    // survives.
                    canvas.vectorElementTopLayer.addElement(
                            new Elements(canvas.hero.xPosition + ((canvas.hero.dir == 1) ? 34 : -5), canvas.hero.yPosition + 15,
                            width, height, 0, 0,
                            false, 13, canvas));
                } else if ((isEnd==false)&&(Math.abs(xDistance) <= ((canvas.hero.width>>1) + (width>>2)))) {
                    // Close range is within half the hero's width plus a quarter of its own.
                    // waitCtr cycles 0 to 10, giving 8 ticks of frame 1 and 3 striking ticks of
                    // frame 2 in each 11-tick cycle.
                    waitCtr=(byte) ((waitCtr<10)?(waitCtr+1):0);
                    frame=(byte) ((waitCtr<8)?1:2);
                    // The overlap test runs only on striking frames while the hero is not already
                    // hit, so a later miss cannot clear a landed strike. The box is the frame's
                    // clip size placed at the enemy's draw offset.
                    if(frame==2&&canvas.hero.isHit==false){
                        canvas.hero.isHit = MyCanvas.intersectsOfSprites(canvas.hero.xPosition, canvas.hero.yPosition, canvas.hero.width, canvas.hero.height,
						xPosition+(dir==1?MyCanvas.enemyPlacingRt[framePtr * 2]:MyCanvas.enemyPlacingLf[framePtr * 2]), yPosition+(dir==1?MyCanvas.enemyPlacingRt[framePtr * 2 + 1]:MyCanvas.enemyPlacingLf[framePtr * 2 + 1]), MyCanvas.enemyClipping[framePtr * 4 + 2], MyCanvas.enemyClipping[framePtr * 4 + 3]);
                    }
                } else if (isEnd && counter != 0) {
                    // walk back to the starting point
                    if (getDirectionAndVelocity(xPosition, yPosition, xPosition - counter, yPosition, 1)) {
                        // Within one step of the start, it snaps onto the start and clears the
                        // offset. With accelaration 1 and no vertical gap the step is 4 pixels, so
                        // a counter of 12 goes 8, 4, then snaps to 0.
                        xPosition -= counter;
                        counter -= counter;
                        isEnd = false;
                    } else {
                        // Otherwise it steps by the returned ±4 and keeps counter in line with the
                        // position.
                        xPosition+=xVel;
                        counter+=xVel;
                        isEnd = true;
                    }
                    // It faces the way it walks: a negative counter means it is left of its start,
                    // so it faces right.
                    dir = (byte) (counter < 0 ? 1 : -1);
                    frame = 3;
                }
                else if (Math.abs(yDistance) < (height >> 1) && isEnd == false && Math.abs(xDistance) <84 && Math.abs(counter) < 84) {
                    // Chase: 4 pixels per tick along dir while the hero is on its row and both the
                    // hero and the start are under 84 pixels away, so it roams only about 84
                    // pixels from where it began.
                    counter+=4 * dir;
                    xPosition += (4 * dir);
                    frame = 3;
                    isEnd = false;
                } else {
                    // Out of range: a non-zero counter starts the walk back on the next tick; at
                    // the start it just stands in frame 0.
                    if (counter != 0) {
                        isEnd = true;
                    }
                    frame = 0;
                        }
                
                break;
            // Type 2 stands still and shoots along its row.
            case 2:
                xDistance=xPosition+(width>>1)-(canvas.hero.xPosition+(canvas.hero.width>>1));
                yDistance=yPosition-canvas.hero.yPosition;
              
                
                  if (isDead) {
                    
                    // Same death timing as type 1: frame 4, then 5 after four ticks.
                    frame = (frame < 4) ?4:frame;
                    frameCtr += 1;
                    if (frameCtr > 3) {
                        frameCtr = 0;
                        frame =(byte) ( ((frame < 4) ?(frame + 1):5 ));
                    }
                } else if (Math.abs(xDistance) <= ((canvas.hero.width >> 1) + (width >> 1)) && ((canvas.hero.action >= Hero.SWORD_1) && (canvas.hero.action <= Hero.SWORD_5)) && (canvas.hero.frame == 3) && ((canvas.hero.yPosition + (canvas.hero.height >> 1)) > yPosition) && ((canvas.hero.yPosition + (canvas.hero.height >> 1)) < (yPosition + height))) {
                    // This type dies from a single blow, whatever hitLimit holds.
                    isDead = true;
                    canvas.score+=100;
                    frame = 4;
                    frameCtr = 0;
                    canvas.vectorElementTopLayer.addElement(
                            new Elements(canvas.hero.xPosition + ((canvas.hero.dir == 1) ? 34 : -5), canvas.hero.yPosition + 15,
                            width, height, 0, 0,
                            false, 13, canvas));
                } else {
                
                dir=(byte) ((xDistance>0)?-1:1);
                
                // waitCtr cycles 0 to 20. A new stance is rolled at 15 and a shot is fired at 10,
                // so there is at most one shot every 21 ticks.
                waitCtr+=1;
              if(waitCtr>20)
                  waitCtr=0;
              if(waitCtr==15){
              // Integer division by 5 maps results below 5 to stance 0 and results from 5 to 9 to
              // stance 1.
              action = (byte) (MyCanvas.random(0, 9)/5);
              }
                // tempX is this tick's recoil shift; it stays zero unless a shot is fired.
                tempX=0;
              if(waitCtr==10 && (Math.abs(yDistance) < (height >> 1)) ){
                // shot with muzzle flash and recoil
                canvas.playSound(3);
                // The shot starts 24 pixels left of x when facing left or 56 right of it
                // otherwise, 10 or 23 pixels down depending on the stance, and moves 10 pixels per
                // tick along dir.
                canvas.vectorElement.addElement(
                        new Elements(xPosition+((dir==-1)?-24:56), yPosition+((action==0)?10:23), 2, 6, 
                        10*dir,0,
                        false, 1, canvas));
              // Offset 24 selects entry 4 of effClip, the muzzle flash. TRANS_MIRROR mirrors the
              // flash when facing right.
              rand = 24;
          	g.drawRegion(MyCanvas.effectsImg, 
                    MyCanvas.effClip[rand + 0], MyCanvas.effClip[rand + 1], MyCanvas.effClip[rand + 2], MyCanvas.effClip[rand + 3],
					                     ((dir==-1)?Sprite.TRANS_NONE:Sprite.TRANS_MIRROR), xPosition+((dir==-1)?-12:36), yPosition+((action==0)?2:15), 0);
              // Recoil pushes the body drawn below one pixel against the shot's direction, for
              // this tick only.
              tempX=(dir==-1)?1:-1;
              }
              // The stance's even frame (0 or 2) is painted here with recoil. frame is then set to
              // the odd one (1 or 3), which draw paints on top, so each tick shows two regions.
              frame=(byte) ((action==0)?0:2);
                framePtr = (byte) (MyCanvas.enemyFramePos[actionFrmPtr] + frame);
              g.drawRegion(image[imageNo],
                    MyCanvas.enemyClipping[framePtr * 4],
                    MyCanvas.enemyClipping[framePtr * 4 + 1],
                    MyCanvas.enemyClipping[framePtr * 4 + 2],
                    MyCanvas.enemyClipping[framePtr * 4 + 3],
                    imageRotation,
                    xPosition + ((dir==1)?MyCanvas.enemyPlacingRt[framePtr * 2]:MyCanvas.enemyPlacingLf[framePtr * 2])+tempX,
                     yPosition +                     ((dir==1)?MyCanvas.enemyPlacingRt[framePtr * 2 + 1]:MyCanvas.enemyPlacingLf[framePtr * 2 + 1])
                    ,
                    0);
                frame=(byte) ((action==0)?1:3);
                }
                break;
            // Type 3 idles, patrols about 56 pixels either side of its start and slashes when the
            // hero is close on its row.
            case 3:
                xDistance=xPosition+(width>>1)-(canvas.hero.xPosition+(canvas.hero.width>>1));
                yDistance=yPosition-canvas.hero.yPosition;
                
                if(isDead){
                  
                   // Death frames 6 then 7, four ticks apart.
                   frame = (frame < 6) ? 6:frame;
                    frameCtr+=1;
                    if(frameCtr>3){
                        frameCtr=0;
                        frame=(byte) ( ((frame < 6) ? (frame+1):7));
                        
                    }
                }
                else if ((Math.abs(yDistance) < (height >> 1)) &&
                (Math.abs(xDistance) <= (canvas.hero.width+(width>>1))))
                
                {
                    dir=(byte) ((xDistance>0)?-1:1);
                // waitCtr cycles 0 to 12: frame 3 for 0 to 4, frame 4 for 5 and 6, and striking
                // frame 5 for 7 to 12.
                waitCtr=(byte) ((waitCtr<12)?(waitCtr+1):0);
                frame=(byte) ((waitCtr<5)?3:(waitCtr<7?4:5));
                // The sword check sits in the else, so blows are not counted on striking ticks
                // while the hero is unhit.
                if(frame>4&&canvas.hero.isHit==false){
                        canvas.hero.isHit = MyCanvas.intersectsOfSprites(canvas.hero.xPosition, canvas.hero.yPosition, canvas.hero.width, canvas.hero.height,
						xPosition+(dir==1?MyCanvas.enemyPlacingRt[framePtr * 2]:MyCanvas.enemyPlacingLf[framePtr * 2]), yPosition+(dir==1?MyCanvas.enemyPlacingRt[framePtr * 2 + 1]:MyCanvas.enemyPlacingLf[framePtr * 2 + 1]), MyCanvas.enemyClipping[framePtr * 4 + 2], MyCanvas.enemyClipping[framePtr * 4 + 3]);
                }
                else
                {
                if((canvas.hero.action >= Hero.SWORD_1) && (canvas.hero.action <= Hero.SWORD_5) && (canvas.hero.frame == 3) 
                && ((canvas.hero.yPosition+(canvas.hero.height>>1))>yPosition)&&((canvas.hero.yPosition+(canvas.hero.height>>1))<(yPosition + height))) {
                    hits++;
                    if (hits >= hitLimit) {
                        isDead = true;
                        canvas.score+=100;
                        frame = 6;
                        frameCtr = 0;
                    }
                    canvas.vectorElementTopLayer.addElement(
                            new Elements(canvas.hero.xPosition + ((canvas.hero.dir == 1) ? 34 : -5), canvas.hero.yPosition + 15,
                            width, height, 0, 0,
                            false, 13, canvas));
                }
                }
                }
                else if ((Math.abs(yDistance)<((height>>1)))&&waitCtr==0 || waitCtr<11 ) {
                    // && binds tighter than ||, so this branch runs whenever waitCtr is below 11.
                    // The enemy stands in frame 0 and at 10 picks a random facing.
                    waitCtr+=1;
                    frame=0;
                    if(waitCtr==10){
                        // A random value below 10 faces left; anything else faces right.
                        dir=(byte) (((MyCanvas.random(0,20))<10)?-1:1);
                    }
                }
                else
                {
                // patrol back and forth
                frameCtr+=1;
                // Moves on every second tick only. The random reload of waitCtr sends it back to
                // idling on the next tick whenever the roll is below 11.
                if(frameCtr>1){
                frameCtr=0;
                waitCtr=(byte) MyCanvas.random(0, 100);
                counter +=3 * dir;
                xPosition+=3 * dir;
                // Turns once it is 56 or more pixels from its start; with 3-pixel steps that is
                // after 19 steps (57 pixels).
                if(Math.abs(counter)>=56)
                dir*=-1;
                // isEnd gives the direction of the walk animation: frames run 1, 2, then down 1,
                // 0, then up again.
                if(!isEnd){
                    frame+=1;
                if(frame>=2){
                    frame=2;
                    isEnd=true;
                }
                }
                else{
                    frame-=1;if(frame<=0){
                    frame=0;
                    isEnd=false;
                }
                }
                }
                }
                break;
            // Type 4 follows type 3's plan with a longer attack cycle and a faster patrol.
            case 4:
                xDistance=xPosition+(width>>1)-(canvas.hero.xPosition+(canvas.hero.width>>1));
                yDistance=yPosition-canvas.hero.yPosition;
                if(isDead){
                   
                   // Death frames 6 then 7, four ticks apart.
                   frame = (frame < 6 )? 6: frame;
                    frameCtr+=1;
                    if(frameCtr>3){
                        frameCtr=0;
                        frame = (byte) (( (frame < 6) ? (frame+1):7));
                    }
                }
                else if ((Math.abs(yDistance) < (height >> 1)) &&
                (Math.abs(xDistance) <= (canvas.hero.width+(width>>1))))
                
                {
                   dir=(byte) ((xDistance>0)?-1:1);
                // waitCtr cycles 0 to 13: frame 0 for 0 to 5, then frames 4 and 5 alternate for
                // the rest of the cycle.
                waitCtr=(byte) ((waitCtr<13)?(waitCtr+1):0);
                frame=(byte) ((waitCtr>=6)?((frame==4)?5:4):0);
                if((frame==4||frame==5)&&canvas.hero.isHit==false){
                        // framePtr is refreshed here, so the hit box comes from the frame chosen
                        // this tick.
                        framePtr = (byte) (MyCanvas.enemyFramePos[actionFrmPtr] + frame);
                        canvas.hero.isHit = MyCanvas.intersectsOfSprites(canvas.hero.xPosition, canvas.hero.yPosition, canvas.hero.width, canvas.hero.height,
						xPosition+(dir==1?MyCanvas.enemyPlacingRt[framePtr * 2]:MyCanvas.enemyPlacingLf[framePtr * 2]), yPosition+(dir==1?MyCanvas.enemyPlacingRt[framePtr * 2 + 1]:MyCanvas.enemyPlacingLf[framePtr * 2 + 1]), MyCanvas.enemyClipping[framePtr * 4 + 2], MyCanvas.enemyClipping[framePtr * 4 + 3]);
                }
                else if((canvas.hero.action >= Hero.SWORD_1) && (canvas.hero.action <= Hero.SWORD_5) && (canvas.hero.frame == 3) 
                && ((canvas.hero.yPosition+(canvas.hero.height>>1))>yPosition)&&((canvas.hero.yPosition+(canvas.hero.height>>1))<(yPosition + height))) {
                    hits++;
                    if (hits >= hitLimit) {
                        isDead = true;
                        canvas.score+=100;
                        frame = 6;
                        frameCtr = 0;
                    }
                    canvas.vectorElementTopLayer.addElement(
                            new Elements(canvas.hero.xPosition + ((canvas.hero.dir == 1) ? 34 : -5), canvas.hero.yPosition + 15,
                            width, height, 0, 0,
                            false, 13, canvas));
                }
                }
                else if ((Math.abs(yDistance)<((height>>1)))&&waitCtr==0 || waitCtr<11 ) {
                    // Idling toggles frames 0 and 1 and advances waitCtr only on every second
                    // tick, so it lasts about twice as many ticks as type 3's.
                    frameCtr+=1;
                    if(frameCtr>1){
                        frameCtr=0;
                        waitCtr+=1;
                        frame=(byte) ((frame==0)?1:0);
                        if(waitCtr==10){
                            dir=(byte) (((MyCanvas.random(0,20))<10)?-1:1);
                        }
                    }
                }
                else
                {
                frameCtr+=1;
                if(frameCtr>1){
                frameCtr=0;
                waitCtr=(byte) MyCanvas.random(0, 100);
                // With 5-pixel steps it turns after 12 steps, at 60 pixels.
                counter +=5 * dir;
                xPosition+=5 * dir;
                if(Math.abs(counter)>=56)
                dir*=-1;
                // Walk frames ping-pong between 1 and 3.
                if(!isEnd){
                    frame+=1;
                if(frame>=3){
                    frame=3;
                    isEnd=true;
                }
                }
                else{
                    frame-=1;if(frame<=1){
                    frame=1;
                    isEnd=false;
                }
                }
                }
                }
                break;
            // Type 5 winds up facing the hero, throws once, recovers and repeats; every step ends
            // the switch with its own break.
            case 5:
                xDistance=xPosition+(width>>1)-(canvas.hero.xPosition+(canvas.hero.width>>1));
                yDistance=yPosition-canvas.hero.yPosition;
                if(isDead){
                   // Death frames 3, 4, then 5, each after four ticks.
                   frame = (frame < 3 )? 3: frame;
                    frameCtr+=1;
                    if(frameCtr>3){
                        frameCtr=0;
                        frame = (byte) (( (frame < 4) ? (frame+1):5));
                    }
                    break;
                }
                // A single blow kills; hitLimit is not consulted here.
                if(Math.abs(xDistance) <= (canvas.hero.width + (width>>1)) && (canvas.hero.action >= Hero.SWORD_1) && (canvas.hero.action <= Hero.SWORD_5) && (canvas.hero.frame == 3)&&((canvas.hero.yPosition+(canvas.hero.height>>1))>yPosition)&&((canvas.hero.yPosition+(canvas.hero.height>>1))<(yPosition + height))) {
                    isDead = true;
                    canvas.score+=100;
                    frame = 3;
                    frameCtr = 0;
                    canvas.vectorElementTopLayer.addElement(
                            new Elements(canvas.hero.xPosition + ((canvas.hero.dir == 1) ? 34 : -5), canvas.hero.yPosition + 15,
                            width, height, 0, 0,
                            false, 13, canvas));
                    break;
                }
                if(isDead){
                    frameCtr+=1;
                    if(frameCtr>3){
                        frameCtr=0;
                        frame = (byte) (( (frame < 4) ? (frame+1):5));
                    }
                    break;
                }
                // Recovery: waitCtr counts down, showing frame 2 while it is above 13; once frame
                // 1 is reached the recovery ends.
                if(isEnd){
                    waitCtr-=1;
                    frame=(byte) ((waitCtr>13)?2:1);
                    if(frame==1){
                        isEnd=false;
                        waitCtr=0;
                    }
                    break;
                }
                // After 11 throw ticks, waitCtr counts down from 15: one tick in frame 2, then
                // back to wind-up with counter and waitCtr at 0.
                if(counter>10){
                    waitCtr-=1;
                    frame=(byte) ((waitCtr>13)?2:1);
                    if(frame==1){
                        isEnd=false;
                        waitCtr=0;
                        counter=0;
                    }
                    break;
                }
                // Wind-up: 10 ticks in frame 0, turning toward the hero each tick.
                if(waitCtr<10){
                    dir=(byte) ((xDistance>0)?-1:1);
                    waitCtr+=1;
                    frame=0;
                    break;
                }
                // Throw: waitCtr climbs from 10 to 15 and holds there; frame 1 until 14, then
                // frame 2. The projectile leaves once, on the tick waitCtr becomes 14, which is
                // the fourth throw tick.
                counter+=1;
                waitCtr=(byte) ((waitCtr<15)?(waitCtr+1):waitCtr);
                frame=(byte) ((waitCtr<14)?1:2);
                if(waitCtr==14){
                    // It starts 26 pixels left of x or 53 right of it and moves 6 pixels per tick
                    // horizontally.
                    canvas.vectorElement.addElement(
                            new Elements(xPosition+((dir<0)?(-26):53), yPosition+10, 20, 6,
                            ((dir<0)?-6:6),0,
                            false, 2, canvas));
                }
                break;
            // Type 6 bobs in place facing the hero and, at random moments, starts a throw.
            case 6:
                xDistance=xPosition+(width>>1)-(canvas.hero.xPosition+(canvas.hero.width>>1));
                if(isDead){
                   frame = (frame < 4 )? 4: frame;
                    frameCtr+=1;
                    if(frameCtr>3){
                        frameCtr=0;
                        frame = (byte) (( (frame < 4) ? (frame+1):5));
                    }
                    break;
                }
                if(Math.abs(xDistance) <= (canvas.hero.width + (width>>1)) && (canvas.hero.action >= Hero.SWORD_1) && (canvas.hero.action <= Hero.SWORD_5) && (canvas.hero.frame == 3)&&((canvas.hero.yPosition+(canvas.hero.height>>1))>yPosition)&&((canvas.hero.yPosition+(canvas.hero.height>>1))<(yPosition + height))) {
                    hits++;
                    if (hits >= hitLimit) {
                        isDead = true;
                        canvas.score+=100;
                        frame = 4;
                        frameCtr = 0;
                    }
                    canvas.vectorElementTopLayer.addElement(
                            new Elements(canvas.hero.xPosition + ((canvas.hero.dir == 1) ? 34 : -5), canvas.hero.yPosition + 15,
                            width, height, 0, 0,
                            false, 13, canvas));
                    break;
                }
                if(!isEnd){
                    dir=(byte) ((xDistance>0)?-1:1);
                    // Each tick, random(0, 15) returning 0 starts a throw on the next tick.
                    isEnd=(MyCanvas.random(0, 15)==0);
                    frameCtr+=1;
                    if(frameCtr>1){
                        frameCtr=0;
                        frame=(byte) ((frame==0)?1:0);
                    }
                    break;
                }
                // throwing
                waitCtr=(byte) ((waitCtr<10)?(waitCtr+1):0);
                // A throw lasts 11 ticks: waitCtr 1 to 3 in frame 2, then 4 to 10 in frame 3. It
                // ends when waitCtr wraps to 0, which clears isEnd.
                frame=(byte) ((waitCtr<4)?2:3);
                // The bomb leaves from the leading edge at waitCtr 3 with velocity (±6, -6), so it
                // starts out moving up.
                if(waitCtr==3){
                    canvas.vectorElement.addElement(
                            new Elements(xPosition+((dir<0)?0:width), yPosition, 20, 6,
                            ((dir<0)?-6:6),-6,
                            false, 3, canvas));
                }
                isEnd=(waitCtr!=0);
                break;
                // Types 7 and 8 block the way. Once the hero comes close the screen locks and the
                // hero is held to their left, facing right. Only the sword actions listed in
                // MyCanvas.strikeSequence, hit in that order, kill them.
                case 7:
                case 8:
                    if(MyCanvas.lockScreen) {
                    canvas.hero.dir=1;
                        // Push-back example: enemy x 300, enemy width 60 and hero width 40 put the
                        // hero at 300 - 10 - 60 = 230.
                        if((canvas.hero.xPosition+canvas.hero.width)>xPosition){
                        canvas.hero.xPosition=(xPosition - (canvas.hero.width >> 2) - width);
                        }
                    }
                
                xDistance=xPosition+(width>>1)-(canvas.hero.xPosition+(canvas.hero.width>>1));
                yDistance=yPosition-canvas.hero.yPosition;
                
                if(isDead){
                   // Death frames 11, 12, 13, each after four ticks.
                   frame =(frame < 11)? 11:frame;
                    frameCtr+=1;
                    if(frameCtr>3){
                        frameCtr=0;
                        frame = (byte) (( (frame < 13) ? (frame+1):13));
                    }
                }
                else   if (((Math.abs(xDistance)<=((canvas.hero.width>>1)+width)) &&
                (((canvas.hero.yPosition+(canvas.hero.height>>1))>yPosition)&&((canvas.hero.yPosition+(canvas.hero.height>>1))<(yPosition + height)) )))
                
                {
                        // the hero has to hit in the order given by strikeSequence
                        if ((canvas.hero.action >= Hero.SWORD_1) && (canvas.hero.action <= Hero.SWORD_5) &&  (isEnd==false)) {
                            
                        // The current sword action must equal the entry at counter: a match shows
                        // frame 11, and a mismatch restarts the sequence and shows frame 5. rand
                        // is cleared on every swinging tick, so the result is acted on only after
                        // the swing ends.
                        if(canvas.hero.action==(MyCanvas.strikeSequence[counter])){
                        frame=11;
                        
                    if(canvas.hero.frame==3)
                        canvas.vectorElementTopLayer.addElement(
                            new Elements(canvas.hero.xPosition + ((canvas.hero.dir == 1) ? 34 : -5), canvas.hero.yPosition + 15, width, height, 0, 0,
                            false,13, canvas));
                        }
                       else
                        {
                        counter=0;
                        frame=5;
                        }
                rand=0;    

                        } else if (frame != 11&&frame != 5) {
                            // Before attacking it shows frame 2 while waitCtr is below 10, rolling
                            // type 8's pattern into yEnd on each of those ticks.
                            if(waitCtr<10){
                                frame=2;
                                 yEnd = MyCanvas.random(0, 1);
                            }
                            else
           {
                    switch (type) {
                        case 7:
                    {
                            // Arm frames 6 to 9 follow action as it rises from 0 to 3 and falls
                            // back; the frame is taken from action before action changes. While
                            // isEnd is true the arm is retracting, and sword blows are not
                            // matched.
                            frame = (byte) (6 + action);
                    if (isEnd) {
                        action -= 1;
                        if (action <= 0) {
                            isEnd = false;
                            waitCtr=0;
                        }
                    } else {
                        action += 1;
                        if (action >= 3) {
                            isEnd = true;
                        }
                    }
                    // Only the fully extended arm (action 3) tests for a hit.
                    if (action == 3&&(canvas.hero.isHit==false)) {
                        framePtr = (byte) (MyCanvas.enemyFramePos[actionFrmPtr] + frame);
                        canvas.hero.isHit = MyCanvas.intersectsOfSprites(canvas.hero.xPosition, canvas.hero.yPosition, canvas.hero.width, canvas.hero.height,
						xPosition+(dir==1?MyCanvas.enemyPlacingRt[framePtr * 2]:MyCanvas.enemyPlacingLf[framePtr * 2]), yPosition+(dir==1?MyCanvas.enemyPlacingRt[framePtr * 2 + 1]:MyCanvas.enemyPlacingLf[framePtr * 2 + 1]), MyCanvas.enemyClipping[framePtr * 4 + 2], MyCanvas.enemyClipping[framePtr * 4 + 3]);
                    }
                          }
                                       break;
                       case 8: 
                    {
                        // Every fourth tick, pattern 0 cycles frames 2, 3, 4 and pattern 1 toggles
                        // frames 8 and 10; frames 4 and 8 test for a hit.
                        frameCtr +=1;
                        if (frameCtr >3) {
                        frameCtr = 0;
                        if(yEnd==0)
                            frame=(byte) ((frame<4)?(frame+1):2);
                        else
                            frame=(byte) ((frame==10)?8:10);
                                if ((frame==4||frame==8)&& (canvas.hero.isHit==false)) {
                                 framePtr = (byte) (MyCanvas.enemyFramePos[actionFrmPtr] + frame);
                                 canvas.hero.isHit = MyCanvas.intersectsOfSprites(canvas.hero.xPosition, canvas.hero.yPosition, canvas.hero.width, canvas.hero.height ,
                                 xPosition+(dir==1?MyCanvas.enemyPlacingRt[framePtr * 2]:MyCanvas.enemyPlacingLf[framePtr * 2]), yPosition+(dir==1?MyCanvas.enemyPlacingRt[framePtr * 2 + 1]:MyCanvas.enemyPlacingLf[framePtr * 2 + 1]), MyCanvas.enemyClipping[framePtr * 4 + 2], MyCanvas.enemyClipping[framePtr * 4 + 3]);
                                }
                           // Once waitCtr passes 20 it restarts, so the frame 2 stance and a
                           // freshly rolled pattern follow.
                           if(waitCtr>20){
                                   waitCtr=0;
                            }
                        }    
                    }
                    break;
                    default:
                        break;
                }
                }
                
          // Counts each tick of this branch; at 10 the stance gives way to the attack.
          waitCtr+=1;                  
                                        
                        }                       
                else
                {
                    // Runs when frame is 11 or 5 and the sequence check did not run (no sword
                    // action, or isEnd set). On the first such tick (rand 0), a failure resets
                    // counter and bumps tempX. A success advances counter, and success on the last
                    // entry kills for 200 points and unlocks the screen.
                    if(rand==0){
                        if(frame==5){
                            counter=0;
                            tempX+=1;
                            // Every third failure sets waitCtr to 11, so the next tick goes
                            // straight to the attack instead of the frame 2 stance.
                            if(tempX>2){
                                waitCtr=11;
                                frame=2;
                                tempX=0;
                            }
                        }
                        else if(counter<MyCanvas.strikeSequence.length-1){
                            counter+=1;
                        }
                        else{
                            isDead=true;
                            canvas.score+=200;
                            MyCanvas.lockScreen=false;
                        }
                    }
                    // rand counts the ticks after a result; after three more ticks it wraps to 0
                    // and frame 2 ends the result pose.
                    rand+=1;
                    if(rand>2){
                        rand=0;
                        frame=2;
                    }
                }

                }
                else if (Math.abs(yDistance) < (height >> 1) && Math.abs(xDistance) <= (canvas.hero.width + width)) {
                    // When the hero reaches its row within hero width plus enemy width, the screen
                    // locks and the hero is placed to its left. The shutter values are reset only
                    // on the tick the lock begins.
                    frame = 2;
                    if (Math.abs(xDistance) <= (canvas.hero.width + width)) {
                        if (MyCanvas.lockScreen == false) {
                            canvas.shutterY = 0;
                            canvas.shutterMaxY = MyCanvas.TILE * 2;
                        }
                        MyCanvas.lockScreen = true;
                        canvas.hero.xPosition = xPosition - (canvas.hero.width >> 2) - width;
                    }
                } else {
                    // Far from the hero it just toggles frames 0 and 1.
                    frame =  (byte) ((frame == 0)?1:0);

                }
                break;
            // Type 9 hops over or away from the hero and, on level 4, also throws; action holds
            // its phase.
            case 9:
                xDistance=xPosition+(width>>1)-(canvas.hero.xPosition+(canvas.hero.width>>1));
                yDistance=yPosition-canvas.hero.yPosition;
               
                if(isDead){
                    action=2;
                }
                switch(action)
                {
                case 0:
                    
                    dir=(byte) ((xDistance>0)?-1:1);
                    counter=0;
              if(Math.abs(xDistance) <= (canvas.hero.width + (width>>1)) && (canvas.hero.action >= Hero.SWORD_1) && (canvas.hero.action <= Hero.SWORD_5) && (canvas.hero.frame == 3)&&((canvas.hero.yPosition+(canvas.hero.height>>1))>yPosition)&&((canvas.hero.yPosition+(canvas.hero.height>>1))<(yPosition + height))) {
                    hits++;
                    if (hits >= hitLimit) {
                        isDead = true;
                        action=2;
                        canvas.score+=100;
                        frame = 4;
                        frameCtr = 0;
                    }
                    
                    canvas.vectorElementTopLayer.addElement(
                            new Elements(canvas.hero.xPosition + ((canvas.hero.dir == 1) ? 34 : -5), canvas.hero.yPosition + 15,
                            width, height, 0, 0,
                            false, 13, canvas));
                }
                else
                {
                        frameCtr+=1;
                     if(frameCtr>3)
                     {
                     frameCtr=0;
                     frame=(byte) ((frame==0)?1:0);
                  if ((Math.abs(yDistance)<(height>>1)) && Math.abs(xDistance) <= (canvas.hero.width + (width>>1))&& MyCanvas.random(0, 10)<5)
                    {
                       // jump, away from the side already moved to
                       if (xDistance > 0) {
                            // xEnd keeps the hops within one jump of the start. From 0 it hops 50
                            // pixels either way, and from ±50 it always hops back to 0, so xEnd
                            // only takes the values -50, 0 and 50.
                            if (xEnd < 0) {
                                xVel = 5;
                            } else {
                                xVel = -5;
                            }
                        action = 1;
                        frame=2;
                        } else {
                            if (xEnd > 0) {
                                xVel = -5;

                            } else {
                                xVel = 5;
                            }
                            action = 1;
                        frame=2;
                        }
                        
                    }
                        
             else
             {
                // On level 4 only, with the hero on its row and within twice the hero width plus
                // twice its own width, a half chance switches it to throwing.
                if((MyCanvas.gameLevel == 4) && (Math.abs(yDistance)<(height>>1)) && Math.abs(xDistance) <= canvas.hero.width * 2 + width * 2 && MyCanvas.random(0, 10)<5)
                {
                    action=3;
                    
                }
             
             
             }
              // Type 9 sets its own transform because the block after the switch skips it; here
              // the facing is applied only on the four-tick update.
              imageRotation=(byte) ((dir==1)?Sprite.TRANS_MIRROR:Sprite.TRANS_NONE);  
        
                     }
                }   
                
                break;
                case 1:
              // A jump lasts 10 ticks of 5 pixels, 50 pixels in all. TRANS_NONE and TRANS_ROT180
              // alternate to spin the sprite. Afterwards the frame counts down to 0
              // and the enemy stands again.
              if(counter<10){
                xPosition +=xVel;
                xEnd+=xVel;
                frame=3;
                imageRotation=(byte) ((imageRotation==Sprite.TRANS_NONE)?Sprite.TRANS_ROT180:Sprite.TRANS_NONE);
                if(canvas.hero.isHit==false){
                   framePtr = (byte) (MyCanvas.enemyFramePos[actionFrmPtr] + frame);
                        canvas.hero.isHit = MyCanvas.intersectsOfSprites(canvas.hero.xPosition, canvas.hero.yPosition, canvas.hero.width, canvas.hero.height,
						xPosition+(dir==1?MyCanvas.enemyPlacingRt[framePtr * 2]:MyCanvas.enemyPlacingLf[framePtr * 2]), yPosition+(dir==1?MyCanvas.enemyPlacingRt[framePtr * 2 + 1]:MyCanvas.enemyPlacingLf[framePtr * 2 + 1]), MyCanvas.enemyClipping[framePtr * 4 + 2], MyCanvas.enemyClipping[framePtr * 4 + 3]);
                }}
              else{
                  // Landing: frame steps down from 3 to 0 over three ticks, and then the enemy
                  // stands again.
                  frame=(byte) ((frame>0)?(frame-1):0);
                  if(frame==0)
                      action=0;
                  imageRotation=(byte) ((dir==1)?Sprite.TRANS_MIRROR:Sprite.TRANS_NONE);
                  
              }
                counter+=1;    
                  
                break;
                
                case 2:
                   // Death frames 4, 5, 6, each after four ticks.
                   frame =(frame < 4)? 4:frame;
                   frameCtr+=1;
                    if(frameCtr>3){
                        frameCtr=0;
                        frame = (byte) (( (frame < 6) ? (frame+1):6));
                    }
                    break;
                case 3:
                     frame=1;
                // The projectile, with velocity (±5, 3), leaves when waitCtr is 1. Once waitCtr
                // passes 10 it resets and the enemy stands again.
                if(waitCtr==1){
                                        canvas.vectorElement.addElement(
                            new Elements(xPosition+((dir<0)?(-4):19), yPosition+8, 14, 14,((dir<0)?-5:5),3,
                            false, 17, canvas));
                }
                if(waitCtr>10){
                    waitCtr=0;
                    action=0;
                }
                waitCtr+=1;
                break;
                default:
                    break;
                }
                break;
                
            // Type 10 drops on a rope, fires once near the hero's level, climbs back off the top
            // and repeats.
            case 10:
                
                xDistance=xPosition+(width>>1)-(canvas.hero.xPosition+(canvas.hero.width>>1));
                yDistance=yPosition-canvas.hero.yPosition;
                
                if(isDead){
                     // Death frames 2, 3, 4, each after four ticks.
                     frame = (frame < 2) ? 2:frame;
                    frameCtr+=1;
                    if(frameCtr>3){
                        frameCtr=0;
                        frame = (byte) (( (frame < 4) ? (frame+1):4));
                    }
                    break;
                }
                    if(!isEnd)
                    {
                          // While its y is less than one enemy height above the hero's, it fires
                          // on this tick if random(0, 10) is below 3, if it is within 15 pixels
                          // above the hero or below, or if a shot has already begun. Otherwise it
                          // drops 15 pixels.
                          if(yDistance>-height)
                          {
            if((MyCanvas.random(0, 10)<3 || yDistance >-15) || waitCtr>0){
                    frame =1;
                     // The shot is spawned only on the first firing tick; after six firing ticks
                     // it starts climbing.
                     if(waitCtr==0){
                         canvas.vectorElement.addElement(
                            new Elements(xPosition+((dir<0)?(-45):43), yPosition+17, 20, 6,
                            ((dir<0)?-6:6),0,
                            false, 15, canvas));
                     }
                waitCtr+=1;
                if(waitCtr>5){
                    isEnd=true;
                    waitCtr=0;
                    frame=0;
                }
                }
                else{
                        yPosition+=15;
                }
         }
                        else 
                        {
                        yPosition+=15;
                        frame=0;
                        }
                    
                }
               else
                {
                    // climb back up out of the screen
                    frame=0;
                // Climbs 8 pixels per tick until fully above the top edge, then turns toward the
                // hero to drop again.
                yPosition-=(8);
                if(yPosition<(-height)){
                    isEnd=false;
                    dir=(byte) ((xDistance>0)?-1:1);  
                }
                }
                    // The blow check runs in every movement state, including while climbing.
                    if ((Math.abs(xDistance) <= (canvas.hero.width + (width>>1)) && (canvas.hero.action >= Hero.SWORD_1) && (canvas.hero.action <= Hero.SWORD_5) && (canvas.hero.frame == 3)&&((canvas.hero.yPosition+(canvas.hero.height>>1))>yPosition)&&((canvas.hero.yPosition+(canvas.hero.height>>1))<(yPosition + height))))  {
                    hits++;
                    if (hits >= hitLimit) {
                        isDead = true;
                        canvas.score+=100;
                        frame = 2;
                        frameCtr = 0;
                    }
                    canvas.vectorElementTopLayer.addElement(
                            new Elements(canvas.hero.xPosition + ((canvas.hero.dir == 1) ? 34 : -5), canvas.hero.yPosition + 15,
                            width, height, 0, 0,
                            false, 13, canvas));
                } 
                else  if((yPosition>0) && (!isDead))
                {
                // rope
                tempX=(xPosition+((dir<0)?15:8));
                // The rope hangs at x + 15 when facing left or x + 8 otherwise, from the top edge
                // down to the enemy's y, drawn like type 0's. It is skipped on ticks when a blow
                // lands and while y is 0 or less.
                g.setStrokeStyle(Graphics.SOLID);
                g.setColor(0x000000);
                g.drawLine(tempX-1, 0, tempX-1, yPosition);
                g.setColor(0x8C6529);
                g.drawLine(tempX, 0, tempX, yPosition);
                g.setColor(0x3A2819);
                g.drawLine(tempX+1, 0, tempX+1, yPosition);                
                g.setStrokeStyle(Graphics.DOTTED);
                g.setColor(0x4A2810);
                g.drawLine(tempX, 0, tempX, yPosition);
                }
                break;
                
            // Type 11 rests, then dives at the hero with randomised steps for up to 81 ticks.
            case 11:
                
                xDistance=xPosition+(width>>1)-(canvas.hero.xPosition+(canvas.hero.width>>1));
                yDistance=yPosition-canvas.hero.yPosition;
               
                if(isDead){
                    frame=0;
                    break;
                }
                if(isAttack)
                {
                // Attack frames cycle from 1 to 6 with waitCtr.
                frame=(byte) (waitCtr%6+1);
                
                // A shift binds tighter than >, so this compares with half the hero's height. New
                // velocities are rolled only when the vertical or horizontal gap is large;
                // otherwise the last ones are kept. x points toward the hero, and y is positive
                // when the enemy is above.
                if(Math.abs(yDistance) > canvas.hero.height >>1)
                {
                    xVel=(byte) (((xDistance>0)?-1:1)*MyCanvas.random(3, 8));
                    yVel=(byte) (((yDistance<0)?1:-1)*MyCanvas.random(3, 5));
                }
                if(Math.abs(xDistance) >= (canvas.hero.width>>1) + width)
                {
                    xVel=(byte) (((xDistance>0)?-1:1)*MyCanvas.random(3, 8));
                    yVel=(byte) (((yDistance<0)?1:-1)*MyCanvas.random(3, 5));
                }
                    xPosition+=xVel;
                    yPosition+=yVel;
                    waitCtr+=1;
                // waitCtr is checked after its increment, so the attack ends on the tick it
                // reaches 81.
                if(waitCtr>80 )
                {
                    isAttack=false;
                    waitCtr=0;
                }
                  
                if(canvas.hero.isHit==false){
                        framePtr = (byte) (MyCanvas.enemyFramePos[actionFrmPtr] + frame);
                        canvas.hero.isHit = MyCanvas.intersectsOfSprites(canvas.hero.xPosition, canvas.hero.yPosition, canvas.hero.width, canvas.hero.height,
						xPosition+(dir==1?MyCanvas.enemyPlacingRt[framePtr * 2]:MyCanvas.enemyPlacingLf[framePtr * 2]), yPosition+(dir==1?MyCanvas.enemyPlacingRt[framePtr * 2 + 1]:MyCanvas.enemyPlacingLf[framePtr * 2 + 1]), MyCanvas.enemyClipping[framePtr * 4 + 2], MyCanvas.enemyClipping[framePtr * 4 + 3]);
                }
                }
               else
                {
               frame=0;
               xVel=0;
               yVel=0;
               // Rests for 20 ticks, then waits for the hero to come within half the hero's width
               // plus its own width before diving again.
               if(waitCtr<20)
                           waitCtr+=1;
                   else if(Math.abs(xDistance)<=(canvas.hero.width>>1)+width)
               {
                   isAttack=true;
                   waitCtr=0;
               }
                }
                // This blow check does not require the hero's frame to be 3, so every tick of a
                // sword action in range counts toward hitLimit, even while resting.
                if(Math.abs(xDistance) <= (canvas.hero.width + (width>>1)) && (canvas.hero.action >= Hero.SWORD_1) && (canvas.hero.action <= Hero.SWORD_5)&&((canvas.hero.yPosition+(canvas.hero.height>>1))>yPosition)&&((canvas.hero.yPosition+(canvas.hero.height>>1))<(yPosition + height))) {
                    hits++;
                    if (hits >= hitLimit) {
                        isDead = true;
                        canvas.score+=100;
                        frame = 0;
                        frameCtr = 0;
                    }
                    
                    canvas.vectorElementTopLayer.addElement(
                            new Elements(canvas.hero.xPosition + ((canvas.hero.dir == 1) ? 34 : -5), canvas.hero.yPosition + 15,
                            width, height, 0, 0,
                            false, 13, canvas));
                }
                break;
            default:
                break;
        }
        // dir 1 draws the frame mirrored with TRANS_MIRROR; other facings draw it unchanged.
        if(type!=9){
            if(dir==1)
            imageRotation=Sprite.TRANS_MIRROR;
            else
            imageRotation=Sprite.TRANS_NONE;
        
        }
        // Computed from the frame left by the branch; draw uses it for clipping and placement.
        framePtr = (byte) (MyCanvas.enemyFramePos[actionFrmPtr] + frame);
        if(isDead){
            // One death sound, chosen by random(5, 6), plays on the first dead tick; the enemy is
            // hidden after 21 dead ticks.
            if(deadCtr==0){
                canvas.playSound(MyCanvas.random(5, 6));
            }
            deadCtr+=1;
            if(deadCtr>20)
            hidden=true;
        
        }
        }catch(Exception e){
            // An exception abandons the rest of the tick, including the framePtr and death-counter
            // updates; draw then paints with whatever framePtr holds.
            System.out.println("err in Enemy update in "+type+" type>>"+e);
        }
    }
/**
 * Last absolute distances computed by getDirectionAndVelocity.
 */
int distX;
int distY;
    /**
     * Calls update first, so the frame painted is the one chosen this tick, and anything update
     * painted on g lies underneath it.
     */
    public void draw(Graphics g) {
      try{
            update(g);
            // blink while dying
            if(deadCtr%2==0){
                // The source rectangle is four consecutive enemyClipping entries. The destination
                // is the position plus the facing's placing offset, with anchor 0, which the API
                // treats as top-left.
                g.drawRegion(image[imageNo],
                            MyCanvas.enemyClipping[framePtr * 4],
                            MyCanvas.enemyClipping[framePtr * 4 + 1],
                            MyCanvas.enemyClipping[framePtr * 4 + 2],
                            MyCanvas.enemyClipping[framePtr * 4 + 3],
                            imageRotation,
                            xPosition + ((dir==1)?MyCanvas.enemyPlacingRt[framePtr * 2]:MyCanvas.enemyPlacingLf[framePtr * 2]),
                            yPosition + ((dir==1)?MyCanvas.enemyPlacingRt[framePtr * 2 + 1]:MyCanvas.enemyPlacingLf[framePtr * 2 + 1]),
                            0);
            }
        }catch(Exception e){
            System.out.println("err in Enemy in "+actionFrmPtr+" "+framePtr+"  "+frame+"  "+type+" type draw>>"+e);
        }
    }

    /**
     * Returns true, leaving xVel and yVel unchanged, when both distances fit within the stored
     * velocity times accelaration. Otherwise it picks a step ratio from how unequal the axes are,
     * scales it by accelaration, signs it toward the destination and returns false. Example with
     * accelaration 5 from (100, 50) to (20, 40): distX is 80 and distY is 10, and 10 > 80 / 10, so
     * the magnitudes are 15 and 10. The target is left and above, giving xVel -15 and yVel -10.
     */
    private boolean getDirectionAndVelocity(int currX, int currY, int destX, int destY, int accelaration) {
        distX = Math.abs(currX - destX);
        distY = Math.abs(currY - destY);
        
        if (distX <= Math.abs(xVel * accelaration) && distY <= Math.abs(yVel * accelaration)) {
            // destination reached within one step
            return true;
        }
        xVel = 0;
        yVel = 0;
        
        // Ratios: equal axes give 3:3; an axis more than ten times the other gives 4:1, or 4:0
        // when the other is zero; anything between gives 3:2. No step exceeds 4 * accelaration,
        // which fits a byte for the accelarations used here (1 and 5).
        if (distX == distY) {
            xVel = yVel = (byte) (3 * accelaration);
        } else if (distX > distY) {
            if (distY > (distX/10)) {
                xVel = (byte) (3 * accelaration);
                yVel = (byte) (2 * accelaration);
            } else {
                if (distY != 0) {
                    xVel = (byte) (4 * accelaration);
                    yVel = (byte) (1 * accelaration);
                } else {
                    xVel = (byte) (4 * accelaration);
                    yVel = (byte) (0 * accelaration);
                }
            }
        } else {
            if (distX > (distY/10)) {
                yVel = (byte) (3 * accelaration);
                xVel = (byte) (2 * accelaration);
            } else {
                if (distX != 0) {
                    yVel = (byte) (4 * accelaration);
                    xVel = (byte) (1 * accelaration);
                } else {
                    yVel = (byte) (4 * accelaration);
                    xVel = (byte) (0 * accelaration);
                }
            }

        }
        // The first matching quadrant sets the signs. When the destination shares an x or y with
        // the start, that axis's step is already 0, so the choice between overlapping cases does
        // not matter.
        if (destX >= currX && destY <= currY) {
            xVel *= 1;
            yVel *= -1;
        } else if (destX >= currX && destY >= currY) {
            xVel *= 1;
            yVel *= 1;
        } else if (destX <= currX && destY >= currY) {
            xVel *= -1;
            yVel *= 1;
        } else if (destX <= currX && destY <= currY) {
            xVel *= -1;
            yVel *= -1;
        }
        return false;
    }
}
