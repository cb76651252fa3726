/*
 * Runs one on-screen character as a state machine driven by MyCanvas key queries. Each tick,
 * update passes input to updateHeroInLockScreen or updateHero, then advances the current action's
 * animation and queues movement as camera shifts in canvas.moveCamByX/moveCamByY rather than
 * changing xPosition. It then turns actionFrmPtr plus frame into framePtr through framePos. draw
 * uses framePtr to pick a source region from heroClipping (four values per frame) and an offset
 * from heroPlacingRt or heroPlacingLf (two per frame, by facing). initResources must fill the
 * static image array before draw runs.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

//****** Note :- PLACING_ARRAY Format [] = { x0,y0,  x1,y1, ...  xN,yN }
//****** Note :- CLIPPING_ARRAY Format [] = { x0,y0,width0,height0,  x1,y1,width1,height1, ...  xN,yN,widthN,heightN }

public class Hero{
/**
 * Shared canvas: the hero writes camera shifts, sounds, life, page and shutter values into it, and
 * reads ladder offsets and the element list from it.
 */
private MyCanvas canvas;

	//-- Basic Hero Parameters
public int xPosition,yPosition; 		    
public int width,height;   
/**
 * Used as a multiplier on every horizontal move and draw offset; after construction the code only
 * assigns 1, -1 or its negation.
 */
public byte dir=1; //direction 1 = right, -1=left 
/**
 * frame is the position within the current action's run of frames; frameCtr counts updates so
 * STAND, SLIDE, DIE and GUN_POS can advance more slowly than once per tick.
 */
public byte frame,frameCtr;
/**
 * Absolute frame index, recomputed each update as framePos[actionFrmPtr]+frame; draw reads
 * heroClipping at framePtr*4 and the placing tables at framePtr*2.
 */
private byte framePtr;
/**
 * xVel is added to canvas.moveCamByX after being multiplied by dir; directional jumps set it to 6,
 * and FALL uses only half of it.
 */
public byte xVel,yVel;
/**
 * jumpCtr counts the TILE/2 rise steps taken in JUMP, and rising stops when it reaches jumpLimit;
 * a standing jump sets the limit to 4, so it rises four half-tiles.
 */
public int  jumpCtr,jumpLimit;
/**
 * Set once the peak is reached; after that, losing the ground turns JUMP into FALL, and a double
 * press can no longer start HIGHJUMP.
 */
public boolean JumpHtReached;
/**
 * Index into framePos that selects the action's frame run; it often differs from action, for
 * example SWORD_1 uses 8.
 */
private byte actionFrmPtr=0;
/**
 * While isHit, hitCounter counts updates; life drops only at count 0, and the hit ends once the
 * counter passes 15, so it lasts 16 updates.
 */
public boolean isHit=false;
private byte hitCounter=0;
/**
 * Gun mode turns the attack key into shooting; bulletNos is the ammo left, and running out clears
 * gun mode.
 */
public boolean isGun=false;
public byte bulletNos=0;
	
	
	//****** Actions Constants ************
public byte action=0;
public static final byte STAND=0;
public static final byte RUN=1;
public static final byte JUMP=2;
public static final byte HIGHJUMP=3;
public static final byte CROUCH=4;
public static final byte DIE=5;
public static final byte FALL=6;
public static final byte CLIMB=7;
public static final byte HANG=8;
public static final byte SLIDE=9;

public static final byte SWORD_1=11;
public static final byte SWORD_2=12;
public static final byte SWORD_3=13;
public static final byte SWORD_4=14;
public static final byte SWORD_5=15;
public static final byte GUN_POS=16;
public static final byte GUN_FIRE=17;
public static final byte CANNON_STAND=18;

	//****** Images ************
private byte imageNo;
/**
 * Transform passed to drawRegion: TRANS_NONE when facing right, TRANS_MIRROR when facing left; it
 * is set only when gameLevel is not 5.
 */
private byte imageRotation;
/**
 * Static and shared by every Hero, indexed by imageNo.
 */
public static Image[] image;	
	
	
/**
 * Stores the start position, size, facing and canvas; dir is narrowed to a byte.
 */
public Hero(int x,int y,int width,int height,int dir,boolean active,MyCanvas can){
	this.canvas=can; this.xPosition=x; this.yPosition=y; this.width=width; this.height=height;
		this.dir=(byte)dir;
	}
	
public static void initResources(){
	
	try{
		// Eleven slots; on level 5 only slot 3 is loaded, and slot 10 is loaded only above level
		// 2, so other slots stay null in those cases, as they do if a load throws and the catch
		// only prints.
		image=new Image[11];
		image[3]=Image.createImage("/h_die.png");
		if(MyCanvas.gameLevel!=5){
			image[0]=Image.createImage("/h_st_run.png"); 
			image[1]=Image.createImage("/h_jump.png");
			image[2]=Image.createImage("/h_climb.png");	
			image[4]=Image.createImage("/h_sword_1_L.png");
			image[5]=Image.createImage("/h_hang.png"); 
			image[7]=Image.createImage("/h_sword_3_U.png"); 
			image[6]=Image.createImage("/h_sword_2_F.png");
			image[8]=Image.createImage("/h_sword_4_R.png"); 
			image[9]=Image.createImage("/h_sword_5_D.png"); 
			if(MyCanvas.gameLevel>2) image[10]=Image.createImage("/h_gun.png");
		}
	}
	catch(Exception e){ System.out.println("Error in Hero Image Creation :"+e.toString());}
}
	
/**
 * Handles input while MyCanvas.lockScreen is set: from STAND, keys 4, 64, 1, 16 and 256 each start
 * a different sword action, and holding key 4 starts SLIDE; this path offers no running, jumping
 * or climbing.
 */
void updateHeroInLockScreen(){

		switch(action){
			case STAND:
					if(MyCanvas.haveKeyPressed(4)){
						// frame -1 lets update's increment show frame 0 on the first drawn tick.
						action=SWORD_4; frame=-1; 
					}else if(MyCanvas.haveKeyPressed(64)){
						action=SWORD_1;  frame=-1; 
					}else if(MyCanvas.haveKeyPressed(1)){
						action=SWORD_3;  frame=-1; 
					}else if(MyCanvas.haveKeyPressed(16)){
						action=SWORD_5;  frame=-1; 
					}else if(MyCanvas.haveKeyPressed(256)){
						action=SWORD_2;  frame=-1; 
					}else if(MyCanvas.haveKeyHold(4)){
						action=SLIDE; frame=0; frameCtr=0;
					}
					// action stays STAND if no sword key fired, so the range test plays the sound
					// only for a new swing.
					if(action>=SWORD_1 && action<=SWORD_5) this.canvas.playSound(7); //sword sound
				break;
			case RUN:
			case SLIDE:
					if(MyCanvas.haveKeyReleased(4) || MyCanvas.haveKeyReleased(64)){
						// Releasing a direction key glides into SLIDE unless the canvas reports a
						// side collision, which stops the hero instead.
						if (MyCanvas.isLeftSideCollided==false && MyCanvas.isRightSideCollided==false) action=SLIDE; 
						else action=STAND;
						frame=0; frameCtr=0;
					}
				break;
		}
	}



	/**
	 * Main input handler outside lock screen; it changes action, frame, dir and jump parameters
	 * and a few direct camera shifts, while update supplies the per-tick motion and animation.
	 */
	void updateHero(){
		try{
	    switch (action) {
		   case CLIMB:
					if(MyCanvas.haveKeyHold(1)){
						// At the ladder top the camera moves by the canvas's ladderOffY and the
						// hero stands; otherwise each held update climbs 7 and cycles frames 0 to
						// 3.
						if(MyCanvas.isReadyToGetDown){ canvas.moveCamByY-=canvas.ladderOffY;
							action=STAND; //stand at top of ladder
						}else{ canvas.moveCamByY-=7; }
						frame++; if(frame>3) frame=0;
					}else if(MyCanvas.haveKeyHold(16)){
						 // Climbing down ends in STAND once ground is touched inside the climb
						 // zone but not at the top.
						 if(MyCanvas.isGroundTouched && MyCanvas.isReadyToClimb && !MyCanvas.isReadyToGetDown){
							action=STAND;
						}else{ canvas.moveCamByY+=7; frame=1;}//climb down
					}
		      break;
		   case HANG:
				if(MyCanvas.haveKeyPressed(1)  || MyCanvas.haveKeyPressed(2) || MyCanvas.haveKeyPressed(128)){
						if(frame!=1) dir=(byte)-dir; //jump away from the wall
					xVel=6;
						// The half-width nudge in the new dir moves the hero's box off the wall
						// before a short jump with jumpLimit 2.
						if(dir==1) xPosition+=width/2;
						else xPosition-=width/2;
					action=JUMP; frame=0; jumpLimit=2; jumpCtr=0; JumpHtReached=false;
				}else if(MyCanvas.haveKeyPressed(16)){//fall down
					action=FALL; frame=0; xVel=0;
						// Dropping from a hang clears collided only on the first type-0 element
						// that has it set.
						for(int i=0;i<canvas.vectorElement.size();i++){
							canvas.elements=(Elements) canvas.vectorElement.elementAt(i);
							if(canvas.elements.type==0 && canvas.elements.collided){
								 canvas.elements.collided=false;
								 break;//for i
							}
						}
				}
		  break;
		  case SLIDE: case RUN:
		  		if(MyCanvas.haveKeyReleased(4) || MyCanvas.haveKeyReleased(64)){
		  			if (MyCanvas.isLeftSideCollided==false && MyCanvas.isRightSideCollided==false) action=SLIDE; 
					else action=STAND;
					 frame=0; frameCtr=0;
		  		}
				//----change dir while running
				if(MyCanvas.haveKeyHold(4)){ action=RUN; dir=1;
				}else if(MyCanvas.haveKeyHold(64)){ action=RUN; dir=-1; 
				}else if(MyCanvas.haveKeyPressed(256)){//sword/gun
					 // Each shot costs one bullet; the bullet spawns 61 ahead of x when facing
					 // right, or 37 behind it when facing left, with speed 10*dir.
					 if(isGun){
						action=GUN_FIRE;
						this.canvas.playSound(3);
						bulletNos--;
						if(bulletNos<=0){ isGun=false; bulletNos=0;}
						this.canvas.vectorElement.addElement(
									new Elements((xPosition+ (dir==1 ? 61 : -37) ),yPosition+7,2,6,10*dir,0,false,16,canvas) );
					 }else{
					 	action=(byte)(SWORD_1+MyCanvas.random(0, 4));
						if(MyCanvas.random(0, 10)<5) this.canvas.playSound(7); //sword sound
					 }
					 // frame -1 so update's increment starts the attack or shot at frame 0.
					 frame=-1;
				}
				// Key 1 either mounts the ladder, snapping x to the canvas ladderOffX, or jumps; a
				// jump out of SLIDE keeps momentum as xVel 6.
				if(MyCanvas.haveKeyPressed(1)){
						if(MyCanvas.isReadyToClimb && !MyCanvas.isReadyToGetDown){
							 xPosition=canvas.ladderOffX;
							action=CLIMB; frame=0; 
						}else{
							if(action==SLIDE) xVel=6;
							action=JUMP; frame=-1; jumpLimit=4; jumpCtr=0; JumpHtReached=false; 
 						}
 				}else if(MyCanvas.haveKeyPressed(16)){
					if(MyCanvas.isReadyToGetDown){ //get down	
						 xPosition=canvas.ladderOffX;
						 // Moves the camera down one tile, so the hero starts below the
						 // ladder top.
						 canvas.moveCamByY+=MyCanvas.TILE;
						action=CLIMB; frame=1; 
					}else{
						// CROUCH holds this pose until key 16 is released.
						action=CROUCH; frame=0; imageNo=0; 
						actionFrmPtr=5; 
					}
				}else if(bulletNos>0 && MyCanvas.haveKeyPressed(2048)){ isGun=!isGun; action=GUN_POS; frameCtr=0;}
		  break;
		   case STAND:
				// Checking both pressed and held starts a run on the first press and also keeps
				// one going from a held key.
				if(MyCanvas.haveKeyPressed(4)){ //start running
					action=RUN; dir=1;
				}else if(MyCanvas.haveKeyPressed(64)){ action=RUN; dir=-1;
				}
				if(MyCanvas.haveKeyHold(4)){ //start running
					action=RUN; dir=1;
				}else if(MyCanvas.haveKeyHold(64)){ action=RUN; dir=-1;
				}
				if(MyCanvas.haveKeyPressed(1)){
						if(MyCanvas.isReadyToClimb && !MyCanvas.isReadyToGetDown){
							 xPosition=canvas.ladderOffX;
							action=CLIMB; frame=0; 
						}else{
							action=JUMP; frame=-1; jumpLimit=4; jumpCtr=0; JumpHtReached=false; 
 						}
 				}else if( MyCanvas.haveKeyPressed(2) || MyCanvas.haveKeyPressed(128) ){//jump at direction
					// This diagonal jump gets jumpLimit 5, which the hold bonus in JUMP cannot
					// raise because that bonus applies only below 4.
					action=JUMP; frame=-1; jumpLimit=5; jumpCtr=0; JumpHtReached=false;
					dir=(byte)((MyCanvas.haveKeyPressed(2))?1:-1);
					xVel=6; 
				}else if(MyCanvas.haveKeyPressed(16)){
					if(MyCanvas.isReadyToGetDown){ //get down	
						 xPosition=canvas.ladderOffX;
						 canvas.moveCamByY+=MyCanvas.TILE;
						action=CLIMB; frame=1; 
					}else{
						action=CROUCH; frame=0; imageNo=0; 
						actionFrmPtr=5; 
					}
				}else if(MyCanvas.haveKeyPressed(256)){//sword/gun
					 if(isGun){
						action=GUN_FIRE;
						this.canvas.playSound(3);
						bulletNos--;
						if(bulletNos<=0){ isGun=false; bulletNos=0;}
						this.canvas.vectorElement.addElement(
									new Elements((xPosition+ (dir==1 ? 61 : -37) ),yPosition+7,2,6,10*dir,0,false,16,canvas) );
					 }else{
					 	action=(byte)(SWORD_1+MyCanvas.random(0, 4));
						if(MyCanvas.random(0, 10)<5) this.canvas.playSound(7); //sword sound
					 }
					 frame=-1; 
				}else{ //gun_pos
					if(bulletNos>0 && MyCanvas.haveKeyPressed(2048)){ isGun=!isGun; action=GUN_POS; frameCtr=0;}
				}
		  break;
		  case JUMP:
				// Holding a jump key lengthens a short jump up to 4 steps; a hang jump that starts
				// at 2 reaches 4 after two held updates, if they come before the rise ends.
				if(MyCanvas.haveKeyHold(1) || MyCanvas.haveKeyHold(2) || MyCanvas.haveKeyHold(128)){
					if(jumpLimit<4) jumpLimit++; 
				}else if(!JumpHtReached && (MyCanvas.haveKeyDoublePressed(1) || MyCanvas.haveKeyDoublePressed(2) || MyCanvas.haveKeyDoublePressed(128))){
					//----to jump very high
					action=HIGHJUMP; frame=-1;
				}
				//----change dir while jump
				if(MyCanvas.haveKeyHold(4)  || MyCanvas.haveKeyHold(2)){ dir=1; xVel=6;
				}else if(MyCanvas.haveKeyHold(64) || MyCanvas.haveKeyHold(128)){ dir=-1; xVel=6; }
		  break;
		   case HIGHJUMP: 
				if(MyCanvas.haveKeyHold(4)){ dir=1;  xVel=6;
				}else if(MyCanvas.haveKeyHold(64)){ dir=-1; xVel=6; }
		  break;
		   case CROUCH:
		   			if(MyCanvas.haveKeyReleased(16)) action=STAND;
		  break;
		   case FALL: 
				// Steering while falling adds a fixed 4 per held update, on top of the half xVel
				// that update applies.
				if(MyCanvas.haveKeyHold(4)  || MyCanvas.haveKeyHold(2)){ dir=1;  
				 	canvas.moveCamByX+=4*dir; //restrained xVel
				}else if(MyCanvas.haveKeyHold(64) || MyCanvas.haveKeyHold(128)){ dir=-1;
					canvas.moveCamByX+=4*dir;
				} 
		  break;
		}
		}catch(Exception e){ System.out.println("err in updateHero>>"+e);}
	}


	/**
	 * Per-tick step: reads input, sets facing, advances the current action's animation and
	 * movement, derives framePtr and runs the hit timer.
	 */
	void update(){
	   try{
		// On page 18 input is ignored, but animation and hit handling below still run.
		if(canvas.currPage!=18){
			if(MyCanvas.lockScreen) updateHeroInLockScreen();
			else updateHero();
		}
				  
				if(MyCanvas.gameLevel!=5){
					if(dir==1){
						imageRotation=Sprite.TRANS_NONE;
						// Screen x depends on facing: half the canvas width minus the hero's width
						// when facing right, and exactly half when facing left.
						canvas.HeroXposOnScr=(MyCanvas.canvasWidth >>1) - width ;
					}else{
						imageRotation=Sprite.TRANS_MIRROR;
						canvas.HeroXposOnScr=(MyCanvas.canvasWidth >>1) ;
					}
				}
			switch(action){
			case STAND:
					// frameCtr reaches 4 every fourth update, so the idle pose toggles between
					// frames 0 and 1 every four ticks.
					xVel=0; actionFrmPtr=action;
					frameCtr++;
					if(frameCtr>3) {
						frame++;frameCtr=0;
					}
					imageNo=0;
					if(frame>1){ frame=0;}
				if(!MyCanvas.isGroundTouched){ //FALL_START
					// Losing the ground switches to FALL using JUMP's frame run at frame 2.
					imageNo=1; frame=2; action=FALL; actionFrmPtr=2;
				}
		  break;
			case RUN: actionFrmPtr=action;
					frame++; imageNo=0; 
					if(frame>7) frame=0;
					// Loops frames 0 to 7 (framePtr 2 to 9) and queues 6 per update in the facing
					// direction.
					canvas.moveCamByX+=6*dir;
				if(!MyCanvas.isGroundTouched){ //FALL_START
					imageNo=1; frame=2; action=FALL; actionFrmPtr=2;
				}
		  break;
			case SLIDE:
				// Starting from frameCtr 0 and frame 0, frame reaches 1 on the fourth update and 2
				// on the fifth, so a slide moves 3 on four updates (12 in total) before standing.
				frameCtr++;
					if(frameCtr>3) frame++;
				imageNo=0; actionFrmPtr=6;
					if(frame>1) {
						frame=0; frameCtr=0; action=STAND; actionFrmPtr=STAND;
					}else canvas.moveCamByX+=3*dir;
		  break;
			case JUMP: //UP,LEFT,RIGHT
					actionFrmPtr=action;
					imageNo=1; 
					canvas.moveCamByX+=xVel*dir;
					
				//--when ground lost after reaching the peak
				if(JumpHtReached && !MyCanvas.isGroundTouched){ //FALL_START
					action=FALL;
					// Dropping from the peak shifts down half a tile and clears collided on every
					// type-0 element, not just the first one.
					canvas.moveCamByY+=MyCanvas.TILE>>1;
					for(int i=0;i<canvas.vectorElement.size();i++){
						canvas.elements=(Elements) canvas.vectorElement.elementAt(i);
							if(canvas.elements.type==0 && canvas.elements.collided){
								canvas.elements.collided=false;
							}
					}
					
				}else if(jumpCtr<jumpLimit){
						// Steps frame from -1 to 0 to 1 while rising.
						if(frame<1) frame++;
					canvas.moveCamByY-=MyCanvas.TILE/2;
						jumpCtr++;
				}
				// The peak is taken to be when no vertical camera shift is pending; frame 2 is the
				// airborne pose.
				if(canvas.moveCamByY==0 && !JumpHtReached){ JumpHtReached=true; frame=2; }
				
				//---when ground touched after jump
				if(MyCanvas.isGroundTouched && JumpHtReached) frame++; //FALL_END
				// After landing, frame goes 2, 3, 4, so two grounded updates end the jump.
				if(frame>3){ frame=0; imageNo=0; action=STAND; actionFrmPtr=action; }
		  break;
			case HIGHJUMP: //LEFT,RIGHT
					actionFrmPtr=action;
					imageNo=1; frame++; 
					canvas.moveCamByX+=xVel*dir;
					// TILE>>2 is 7. Frames 0 to 4 rise 35 in total, then the hero switches to FALL.
					if(frame<5) canvas.moveCamByY-=MyCanvas.TILE>>2;
					else{
						// After five rising frames, one matching held element is released and the
						// hero falls using JUMP's frame 2 (framePtr 12).
						JumpHtReached=true;
						for(int i=0;i<canvas.vectorElement.size();i++){
							canvas.elements=(Elements) canvas.vectorElement.elementAt(i);
								if(canvas.elements.type==0 && canvas.elements.collided){
									canvas.elements.collided=false;
									break;//for i
								}
						}
						frame=2; action=FALL; actionFrmPtr=2;
					}
			break;
			case FALL: 
				// With xVel 6 this drifts 3 per update while airborne.
				canvas.moveCamByX+=(xVel>>1)*dir;
				if(MyCanvas.isGroundTouched){
					JumpHtReached=false; 
					// Landing discards any pending horizontal camera shift.
					xVel=0; canvas.moveCamByX=0;
					frame++;
				}else{ frame=2;
					canvas.moveCamByY+=MyCanvas.TILE>>1;
				}
				imageNo=1;actionFrmPtr=2;
				 if(frame>3){ frame=0; imageNo=0; action=STAND; actionFrmPtr=STAND;}
		  break;
			case CLIMB:
				// dir is forced to 1 on the ladder, so climbing is always drawn unmirrored.
				imageNo=2; actionFrmPtr=4; dir=1;
				// Leaving the climb zone while in the air drops into FALL.
				if(!MyCanvas.isReadyToClimb && !MyCanvas.isGroundTouched){
					imageNo=1; frame=2; action=FALL; actionFrmPtr=2;
				 }
			break;
			case CROUCH: imageNo=0; actionFrmPtr=5;
			break;
			case HANG: imageNo=5; actionFrmPtr=9;
				break;
			case DIE:  imageNo=3;  actionFrmPtr=DIE+2;
				frameCtr++;
				// frame advances every fifth update, so from frame 0 it reaches 5 on the 25th
				// update, is clamped to 4, and the page switches to 9.
				if(frameCtr>4){ frame++; frameCtr=0;}
				if(frame>4){ frame=4;
					canvas.currPage=9;
					//-- moving shutter, shutterY=0
					canvas.shutterY=0; canvas.shutterMaxY=MyCanvas.TILE*2;
				}
				break; 
			case SWORD_1:  imageNo=4; actionFrmPtr=8;//+frame
			// SWORD_1 draws frames 0 to 4 (framePtr 31 to 35); the other sword runs use frames 0
			// to 6, e.g. SWORD_2 uses 39 to 45, ending just before framePos[11] at 46.
			frame++; if(frame>4){ action=STAND;  imageNo=0; actionFrmPtr=0; frame=0; }
			break;
			case SWORD_2: imageNo=6; actionFrmPtr=10;//+frame
			frame++; if(frame>6){ action=STAND;  imageNo=0; actionFrmPtr=0; frame=0; }
			break;
			case SWORD_3: imageNo=7; actionFrmPtr=11;//+frame
			frame++; if(frame>6){ action=STAND;  imageNo=0; actionFrmPtr=0; frame=0; }
			break;
			case SWORD_4: imageNo=8; actionFrmPtr=12;//+frame
			frame++; if(frame>6){ action=STAND;  imageNo=0; actionFrmPtr=0; frame=0; }
			break;
			case SWORD_5: imageNo=9; actionFrmPtr=13;//+frame
			frame++; if(frame>6){ action=STAND;  imageNo=0; actionFrmPtr=0; frame=0; }
			break;
			case GUN_POS: imageNo=10; actionFrmPtr=14;
			// Holds framePtr 70 until frameCtr passes 4, which takes five updates.
			frame=2; 
			frameCtr++; if(frameCtr>4){ action=STAND; imageNo=0; actionFrmPtr=0; frame=0; frameCtr=0;}
			break;
			case GUN_FIRE: imageNo=10; actionFrmPtr=14;//+frame
			// Starting from -1, the shot draws frames 0 and 1 (framePtr 68 and 69), then returns
			// to STAND.
			frame++; if(frame>1){ action=STAND; imageNo=0; actionFrmPtr=0; frame=0; }
			break;
			case CANNON_STAND: imageNo=3; actionFrmPtr=15;
			// Uses image slot 3 with framePtr 71, the last entry of framePos.
			frame=0;
			break;
			}
			// Example: RUN at frame 5 gives framePos[1]+5 = 7, so draw reads heroClipping[28..31]
			// = 225,7,33,38.
			framePtr=(byte)(framePos[actionFrmPtr]+frame);
			
			if(isHit){
				// Each hit update pushes the hero 1 opposite to its facing while on foot, unless
				// the screen is locked.
				if(!MyCanvas.lockScreen && (action==STAND || action==SLIDE || action==RUN))  canvas.moveCamByX+=(-dir);
				if(hitCounter==0)	canvas.life-=10;
				hitCounter++;
				if(hitCounter>15){isHit=false; hitCounter=0; }
			}
			
		}catch(Exception e){ System.out.println("err in hero update>>"+e);}
	}
	
	/**
	 * Draws the current frame at xPosition/yPosition plus the facing-specific placing offset; if
	 * any index or image is invalid, the exception is printed with the frame state.
	 */
	public void draw(Graphics g){
		try{
			if(!isHit){
					g.drawRegion(image[imageNo],heroClipping[framePtr*4],heroClipping[framePtr*4+1],heroClipping[framePtr*4+2],heroClipping[framePtr*4+3],
							this.imageRotation, xPosition+( (dir==1)?heroPlacingRt[framePtr*2]:heroPlacingLf[framePtr*2] ), yPosition+((dir==1)?heroPlacingRt[framePtr*2+1]:heroPlacingLf[framePtr*2+1] ),0);
					// While standing in gun mode, a 14x10 region from effectsImg is overlaid,
					// shifted by facing and lowered 1 on idle frame 1.
					if(isGun && action==STAND) g.drawRegion(MyCanvas.effectsImg,146,51,14,10,this.imageRotation, xPosition+ ((dir==1)?24:-8 ) , yPosition+((frame==0)?10:11),0); 
			}else if(hitCounter%2==0){
				if(hitCounter<7 && (action==STAND || action==SLIDE || action==RUN)) {
					// This overwrites framePtr only until the next update recomputes it.
					framePtr=framePos[7]; //DIE frame, blinks while hit
					g.drawRegion(image[3],heroClipping[framePtr*4],heroClipping[framePtr*4+1],heroClipping[framePtr*4+2],heroClipping[framePtr*4+3],
							this.imageRotation, xPosition+( (dir==1)?heroPlacingRt[framePtr*2]:heroPlacingLf[framePtr*2] ), yPosition+((dir==1)?heroPlacingRt[framePtr*2+1]:heroPlacingLf[framePtr*2+1] ),0);
				}else g.drawRegion(image[imageNo],heroClipping[framePtr*4],heroClipping[framePtr*4+1],heroClipping[framePtr*4+2],heroClipping[framePtr*4+3],
					this.imageRotation, xPosition+( (dir==1)?heroPlacingRt[framePtr*2]:heroPlacingLf[framePtr*2] ), yPosition+((dir==1)?heroPlacingRt[framePtr*2+1]:heroPlacingLf[framePtr*2+1] ),0);
			}
			
		}catch(Exception e){ System.out.println("err in hero draw>>"+actionFrmPtr+" "+frame+" "+framePtr+" "+e);}
	}
	
	
	/**
	 * Frame regions within the selected image, indexed by framePtr*4; each action's frames must
	 * stay contiguous and in the order framePos expects.
	 */
	private short heroClipping[]={ 0,0,30,46,   30,0,30,46,   60,5,35,40,   95,7,33,38,   128,3,33,42,   161,0,32,45,   193,5,31,40,   225,7,33,38,   257,2,32,43,   289,1,34,44, 
								0,0,23,47,   23,7,29,40,   52,6,34,41,   86,6,27,41,   113,19,38,28, 151,22,30,25, 181,18,23,29,   204,25,33,22,   237,10,30,37, 
								0,5,20,45,   20,0,24,50,   44,6,28,44,   72,3,23,47,  385,10,26,35,   323,3,33,42, 356,1,29,44,   0,2,28,42,   28,0,29,44,
								57,9,34,35,   91,17,49,27,   140,27,50,17, 0,0, 37,48, 37,5,38,43, 76,6,59,42, 135,5,34,43, 169,5,31,43, 66,0,24,56, 26,0,39,48,
								0,0, 26,48,  0,5,31,49,  31,7,39,47,  70,8,31,46,  101,12,44,42,  145,12,44,42,  189,2,38,52,  227,0,37,54,   
								0,6,37,57,  37,9,41,54,  78,26,34,37,   112,12,41,51,   153,3,32,60,  185,0,29,63,   214,10,45,53,
								0,0,27,51,  27,5,28,46,   55,5,30,46,   85,15,65,36,   150,15,66,36, 216,11,51,40,  267,4,40,47,
								0,19,40,42,  40,0,33,61,   73,11,48,50,  121,5,61,56,  182, 33,59,28,  241, 33,53,28, 294, 32,45,29, 339, 23,46,38,   
								0,10,50,45,   50,0,28,55,   79, 11,29,44,  190, 0,23,44   
								};
	/**
	 * Per-frame x,y offsets added to the position when facing right, indexed by framePtr*2.
	 */
	private byte heroPlacingRt[]={ 0,0,  0,0,   -4,6,   -4,8,   -4,4, -3,1, -1,6,   -4,8, -4,3,  -4,2, 1,-2,  -3,-2,  -8,2, 
							 		-2,5, -2,20, -1,21,  0,19, -2,22, -2,14,  0,0,	 1,-6, -2,0,  1,-3,  0,15,
									 -5,3, -2,1, 1,4,  2,2, 2,11, 3,19, 4,29, -12,-3,
									-14,3, -8,3, -7,2, -6,2,  -20,1,  -5,2,  -19,2, -1,-4,  -8,-1, -1,-1, -2,3, 
								-6,3, -8,-7, -8,-9, -7,-12, -13,-9, -4,12,  3,0,  3,-15, 3,-18, -16,-8, 
								-3,-8, -7,-3,  -6,-2, -14,7, -15,7, -12,3,  -8,-4,  -8,2, -8,-17, -25,-6,
								-1,-12,  -1,16,  -1,19, 0,15, 0,6,  -6,1, -2,-9, -4,+2,
								0,0 };
	/**
	 * The same per-frame offsets used when facing left with TRANS_MIRROR.
	 */
	private byte heroPlacingLf[]={ 0,0,  0,0,  0,6,   2,8,   2,4, 2,1,  1,6,  2,8,  3,3, 1,2, 6,-2, 4,-2,  4,2, 
								5,5,-6,20, 1,21,  7,19,	-1,22, 2,14,  0,0,	 1,-6, -2,0,  1,-3,  4,15,
									2,3, 4,1, 1,4,  2,2, 2,11, 3,19, 4,29, 5,-3,
								6,3,-21,3, 3,2, 5,2, -5,1, -32,2, -5,2,  0,-4, -1,-1,  0,-1, -12,3, 
								-8,3,  0,-7,  0,-9,  0,-12, 2,-9, 0,12,  -14,0, -5,-15, -2,-18, -1,-8, 6,-8,  9,-3, 
								6,-2, -21,7, -21,7, -9,3,  -2,-4,  -2,2, 5,-17, 6,-6,  
								-30,-12, -28,16, -22,19, -15,15, -16,6, -14,1, 4,-9, 5,2, 0,0 
								};
	/**
	 * Start frame of each actionFrmPtr's run; the differences between entries give run lengths,
	 * e.g. 2 for STAND (0 to 1) and 8 for RUN (2 to 9).
	 */
	private byte framePos[]={ 0,2,10,14,19,23,24,26,31,36,   39,46,53,60,68,  71 };
}
