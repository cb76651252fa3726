/*
 * Drives many kinds of short-lived game objects, such as shots, blasts, sparks, pickups, turrets,
 * falling debris and a rope, with one class whose type code picks the behavior in each switch.
 * Each frame, draw moves or animates the element by its type and paints regions from the effects
 * or obsEle sheets through six-int clip entries. It then hides the element once it is out of view
 * (type 2 excepted) and calls checkCollison at the new position. Collisions read and change state
 * on the shared canvas: hero flags and position, score, life, fireBallCounter, and the enemy and
 * element vectors, to which new blasts, sparks and pickups are appended. Elements end by setting
 * hidden rather than removing themselves, and getDirectionAndVelocity aims the type 3 projectile
 * once, at setup.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Elements {

	/**
	 * Shared game state read and changed here: the hero, score, life, fireBallCounter, the enemy
	 * and element vectors, sounds and the view test.
	 */
	private MyCanvas canvas;
	
	/**
	 * Top-left position and size in pixels; width and height also size the collision box and the
	 * isInView test.
	 */
	public int xPosition,
			yPosition,
			width,
			height;
	
	/**
	 * Per-call velocity in pixels, stored as bytes. For type 13, xVel picks which sides are drawn,
	 * and for type 9 it picks the clip. dir is used only by type 3, and stage counts the hits
	 * taken by types 19 and 20.
	 */
	public byte xVel,
			yVel,
			dir,
			stage;
	
	/**
	 * Selects the branch in both draw and checkCollison; a type with no case in draw is neither
	 * painted nor moved, only view-tested.
	 */
	public byte type;
	
	
	/**
	 * Every collision branch tests this first, so a hidden element no longer interacts with
	 * anything.
	 */
	public boolean hidden;
	/**
	 * Marks a hit, with a meaning that depends on type: types 3, 6, 9 and 17 react to it on the
	 * next draw, types 3 and 9 use it to count a hero hit only once, and type 0 reads it as the
	 * hero holding the rope.
	 */
	public boolean collided;
	
	
	/**
	 * Multipurpose counter: rope length for type 0, distance travelled for types 2 and 6, arc
	 * half-width for type 3, and a per-call lifetime or cycle counter for most other types.
	 */
	private int length;
	
	/**
	 * Start index into a six-int clip table (source x, y, width, height and two draw offsets), so
	 * entry n starts at n*6; checkCollison also reuses it for a random roll.
	 */
	private int rand;

	/**
	 * Current animation frame; each type wraps it or ends the element at its own limit.
	 */
	private byte frame = 0;
	/**
	 * Latch: for type 2 it fixes the return leg once reached, and for type 3 it marks the one-time
	 * aim setup as done.
	 */
	private boolean isEnd;
	
	/**
	 * Scratch values whose meaning depends on type: the rope anchor and free end for type 0, and
	 * the arc centre, last drawn position and arc parameter for type 3.
	 */
	int tempX;
	int tempY;
	int xEnd;
	int yEnd;
	int angle;
	
	/**
	 * Loop variable for the scans of the element vector in checkCollison.
	 */
	Elements elements;
	/**
	 * Target point for the type 3 aim; getDirectionAndVelocity then overwrites both with the
	 * distances to that target.
	 */
	int distX;
	int distY;
	
	/**
	 * Velocities and type are cast to byte, so values outside -128..127 wrap. length, frame,
	 * stage, angle and isEnd start at zero or false, so every type begins its counters from
	 * scratch.
	 */
	public Elements(int xPosition, int yPosition, int width, int height,
						int xVel, int yVel,
						boolean hidden, int type,
						MyCanvas canvas)
		{
			this.canvas = canvas;
			
			this.xPosition = xPosition;
			this.yPosition = yPosition;
			this.width = width;
			this.height = height;
			
			this.xVel = (byte)xVel;
			this.yVel = (byte)yVel;
			this.hidden = hidden;
			
			this.type = (byte)type;
		}
	
	/**
	 * Called once per frame: advances the element by its type, paints it, hides it if out of view,
	 * then tests collisions, so within one call the move always comes before the hit test. The
	 * stroke style set by type 0 (DOTTED) is left on the Graphics.
	 */
	public void draw(Graphics g)
		{
			// An exception in any branch is printed and swallowed; the view test and collision
			// check below still run.
			try
				{
					switch(this.type)
						{
							case 0:
							
								// The rope hangs from a fixed anchor 75 px above yPosition; the
								// free end is placed from angle using MyCanvas.cos and sin, each
								// product divided by 255.
								length = 75;
								
								tempX = this.xPosition;
								tempY = this.yPosition - length;
								
								// angle is 0 only before the first swing, because later clamps
								// keep it within 45..135; the swing then starts at 85.
								angle = (angle==0)?85:angle;
								
								xEnd = tempX + (length*MyCanvas.cos(angle)/255);
								yEnd = tempY + (length*MyCanvas.sin(angle)/255);
								
								// While the hero holds on (collided, in HANG), the hero is
								// pinned to the free end. The swing then moves eight times faster
								// over 45..135 and reverses at each bound.
								if(this.collided && this.canvas.hero.action == Hero.HANG) 
									{
										this.canvas.hero.xPosition = xEnd;
										this.canvas.hero.yPosition = yEnd;
										
										this.angle = this.angle - (8*this.xVel);
										
										if(this.angle > 135)
											{
												this.angle = 135;
												this.xVel = (byte)(this.xVel * -1);
											}
										else if(this.angle < 45)
											{
												this.angle = 45;
												this.xVel = (byte)(this.xVel * -1);
											}
										
										// The hero's frame follows the swing: below 90 one pose,
										// above 100 the other, swapped by hero.dir; from 90 to 100
										// frame 0 is used.
										if(this.angle<90)
											this.canvas.hero.frame = (byte)((this.canvas.hero.dir==1)?1:2);
										else if(this.angle>100)
											this.canvas.hero.frame = (byte)((this.canvas.hero.dir==1)?2:1);
										else
											this.canvas.hero.frame = 0;
									}
								else
									{
										// Idle sway: angle moves by xVel per call between 85 and
										// 95 and reverses at each bound. With xVel 1 at 85, the
										// value 84 clamps to 85 and xVel becomes -1; then it runs
										// 86, 87 ... until 96 clamps to 95 and flips back.
										this.angle = this.angle - this.xVel;
										
										if(this.angle>95)
											{
												this.angle = 95;
												this.xVel = (byte)(this.xVel * -1);
											}
										else if(this.angle<85)
											{
												this.angle = 85;
												this.xVel = (byte)(this.xVel * -1);
											}
									}
								
								// Three adjacent one-pixel lines form the rope and a dotted line
								// is drawn over the middle one; the end piece is then drawn at the
								// free end.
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
							
								// Level 3 uses clip entry 25 for the end piece and other levels
								// use entry 24, each offset by frame.
								if(MyCanvas.gameLevel==3)
									rand = (this.frame+25)*6;
								else
									rand = (this.frame+24)*6;
								
								g.drawRegion(MyCanvas.effectsImg, MyCanvas.effClip[rand+0], MyCanvas.effClip[rand+1], 
											MyCanvas.effClip[rand+2], MyCanvas.effClip[rand+3], 
											Sprite.TRANS_NONE, xEnd+MyCanvas.effClip[rand+4], yEnd+MyCanvas.effClip[rand+5], 0);
							
							break;
							
							case 1:
							case 16:
								
								// Types 1 and 16 share this drawing: clip 0 at the head, then
								// three random clips 6, 12 and 18 px behind it on the side
								// opposite to xVel.
								this.xPosition += this.xVel;
									
								g.drawRegion(MyCanvas.effectsImg, MyCanvas.effClip[0], MyCanvas.effClip[1], MyCanvas.effClip[2], MyCanvas.effClip[3], Sprite.TRANS_NONE, this.xPosition, this.yPosition, 0);
							
								for(int i=1; i<4; i++)
									{
										rand = MyCanvas.random(1, 3)*6;
										
										g.drawRegion(MyCanvas.effectsImg, MyCanvas.effClip[rand+0], MyCanvas.effClip[rand+1], 
															MyCanvas.effClip[rand+2], MyCanvas.effClip[rand+3], 
															Sprite.TRANS_NONE, this.xPosition+((this.xVel<0)?(6*i):(-(6*i))), this.yPosition-1, 0);
									}
							
							break;
							
							case 2:
								
								// Moves outward until the travelled distance reaches half the
								// canvas width, then isEnd latches and the element moves back.
								// E.g. xVel 4 on a 240 px canvas: 30 calls out to length 120, then
								// back, hidden once length drops below -28, past the start on the
								// far side. The view test below skips type 2, so it may leave the
								// screen and return.
								if(this.isEnd || Math.abs(length)>=(MyCanvas.canvasWidth>>1))
									{
										this.isEnd = true;
										
										this.xPosition -= this.xVel;
										this.length -= this.xVel;
										
										if((this.xVel<0 && this.length>28) || (this.xVel>0 && this.length<-28))
											this.hidden = true;
									}
								else
									{
										this.xPosition += this.xVel;
										this.length += this.xVel;
									}
							
								rand = (this.frame+5)*6;
								
								g.drawRegion(MyCanvas.effectsImg, MyCanvas.effClip[rand+0], MyCanvas.effClip[rand+1], 
													MyCanvas.effClip[rand+2], MyCanvas.effClip[rand+3], 
													Sprite.TRANS_NONE, this.xPosition+MyCanvas.effClip[rand+4], this.yPosition+MyCanvas.effClip[rand+5], 0);
								
								// Cycles frame 0, 1, 2, 0 and so on; the same pattern recurs in
								// other types.
								this.frame = (this.frame<2)?(++this.frame):0;
								
							break;
							
							case 3:
							
								int ht = 50;
								
								// One-time setup aims at a point beside the hero, two widths right
								// of it when moving left and one width left of it otherwise. The
								// arc half-width is half the distance to that point, at least 28.
								// E.g. x 200, hero at 100, width 10, xVel below 0: target 120,
								// length 40, arc centre 160, angle starts at 40, and the arc ends
								// at 120.
								if(!this.isEnd)
									{
										this.dir = (byte)((this.xVel<0)?-1:1);
										
										this.xEnd = this.canvas.hero.xPosition + ((this.dir<0)?(this.width*2):(-this.width));
										this.yEnd = this.yPosition;
										
										this.length = Math.abs(this.xPosition - this.xEnd);
										this.length >>= 1;
										
										if(this.length<28)
											this.length = 28;
										
										ht = this.length>>1;
										
										this.tempX = this.xPosition + ((this.dir<0)?(-this.length):(this.length));
										this.tempY = this.yPosition;
										
										this.angle = (this.dir<0)?(this.length):(-this.length);
										
										this.isEnd = true;
										
										this.distX = this.canvas.hero.xPosition + ((this.dir<0)?this.width:0);
										this.distY = this.yPosition + this.canvas.hero.height;
										
										// Velocity is aimed from the arc's end point toward
										// (distX, distY) near the hero's feet; if the target is
										// already within one scaled step, xVel and yVel keep their
										// constructor values.
										this.getDirectionAndVelocity(this.xEnd, this.yEnd, 
													this.distX, this.distY, 3);
										
										// From here on, xEnd and yEnd hold the last drawn
										// position, used for the trail and to follow outside
										// moves.
										this.xEnd = this.xPosition;
									}
								
								switch(this.stage)
									{
										case 0:
										
											// Adds any change made to xPosition or yPosition since
											// the last call, so the arc shifts with it. The
											// parabola gives y equal to tempY at angle ±length and
											// tempY - ht at angle 0, the peak.
											this.tempX += this.xPosition - this.xEnd;
											this.tempY += this.yPosition - this.yEnd;
											
											this.xPosition = this.angle + this.tempX;
											this.yPosition = ((ht*this.angle*this.angle)/(this.length*this.length)) + this.tempY - ht;
											
											// angle steps 5 per call toward the far side; with
											// length 40 it runs 40, 35 ... and passes -40 on the
											// 17th step, when stage 1 starts straight flight.
											if(this.dir == -1)
												{
													this.angle -= 5;
													
													if(this.angle<(-this.length))
														this.stage = 1;
												}
											else
												{
													this.angle += 5;
													
													if(this.angle>this.length)
														this.stage = 1;
												}
										
										break;
										
										// Straight flight with the velocity set at setup; it stops
										// once collided.
										case 1:
											if(!this.collided)
												{
													this.xPosition += this.xVel;
													this.yPosition += this.yVel;
												}
										break;
									}
								
								// Trail piece, drawn at the previous position before xEnd and yEnd
								// are updated.
								rand = MyCanvas.random(1, 3)*6;
								
								g.drawRegion(MyCanvas.effectsImg, MyCanvas.effClip[rand+0], MyCanvas.effClip[rand+1], 
													MyCanvas.effClip[rand+2], MyCanvas.effClip[rand+3], 
													Sprite.TRANS_NONE, this.xEnd, this.yEnd, 0);
								
								this.xEnd = this.xPosition;
								this.yEnd = this.yPosition;
								
								// After a hit the sound plays and a type 4 blast is added 12 px up
								// and left; the element is hidden without drawing its own sprite.
								if(this.collided)
									{
										this.canvas.playSound(10);
										
										this.canvas.vectorElement.addElement(new Elements(this.xPosition-12, this.yPosition-12, 18, 56, 0, 0, false, 4, this.canvas));
										this.hidden = true;
									}
								else
									{
										rand = (this.frame+8)*6;
										
										g.drawRegion(MyCanvas.effectsImg, MyCanvas.effClip[rand+0], MyCanvas.effClip[rand+1], 
															MyCanvas.effClip[rand+2], MyCanvas.effClip[rand+3], 
															Sprite.TRANS_NONE, this.xPosition, this.yPosition, 0);
									
										this.frame = 0;
									}
							
							break;
							
							// Blast frames 0..3 are drawn three times, left of, above and right of
							// the centre, each shifted by half the clip's size. hidden is set on
							// the call that draws frame 3, so the blast lasts four calls.
							case 4:
							
								if(this.frame == 3)
									this.hidden = true;
							
								rand = (this.frame+9)*6;
								g.drawRegion(MyCanvas.effectsImg, MyCanvas.effClip[rand+0], MyCanvas.effClip[rand+1], 
													MyCanvas.effClip[rand+2], MyCanvas.effClip[rand+3], 
													Sprite.TRANS_NONE, this.xPosition-(MyCanvas.effClip[rand+2]>>1), this.yPosition, 0);
								
								g.drawRegion(MyCanvas.effectsImg, MyCanvas.effClip[rand+0], MyCanvas.effClip[rand+1], 
													MyCanvas.effClip[rand+2], MyCanvas.effClip[rand+3], 
													Sprite.TRANS_NONE, this.xPosition, this.yPosition-(MyCanvas.effClip[rand+3]>>1), 0);
								
								g.drawRegion(MyCanvas.effectsImg, MyCanvas.effClip[rand+0], MyCanvas.effClip[rand+1], 
													MyCanvas.effClip[rand+2], MyCanvas.effClip[rand+3], 
													Sprite.TRANS_NONE, this.xPosition+(MyCanvas.effClip[rand+2]>>1), this.yPosition, 0);
								
								this.frame++;
							
							break;
							
							// Same four-call lifetime as type 4, using obsEle entries 5..8 with
							// their offsets.
							case 5:
							
								if(this.frame == 3)
									this.hidden = true;
							
								rand = (this.frame+5)*6;
								g.drawRegion(MyCanvas.obsEleImg, MyCanvas.obsEleClip[rand+0], MyCanvas.obsEleClip[rand+1], 
													MyCanvas.obsEleClip[rand+2], MyCanvas.obsEleClip[rand+3], 
													Sprite.TRANS_NONE, this.xPosition+MyCanvas.obsEleClip[rand+4], this.yPosition+MyCanvas.obsEleClip[rand+5], 0);
								
								this.frame++;
							
							break;
							
							// length sums the distance moved; past 112 px, or once collided, a
							// type 4 blast replaces the element. E.g. with xVel 8, length reaches
							// 120 on the 15th call.
							case 6:
								
								this.xPosition += this.xVel;
								
								this.length += this.xVel;

								rand = (this.frame+9)*6;
								g.drawRegion(MyCanvas.obsEleImg, MyCanvas.obsEleClip[rand+0], MyCanvas.obsEleClip[rand+1], 
													MyCanvas.obsEleClip[rand+2], MyCanvas.obsEleClip[rand+3], 
													Sprite.TRANS_NONE, this.xPosition, this.yPosition, 0);
								
								this.frame = (this.frame<2)?(++this.frame):0;
								
								if(Math.abs(this.length)>112 || this.collided)
									{
										this.canvas.vectorElement.addElement(new Elements(this.xPosition-12, this.yPosition-12, 
																							18, 56, 0, 0, 
																							false, 4, this.canvas));
										
										this.hidden = true;
									}
							
							break;
							
							case 7:
								
								// Entry 0 is the base and is always drawn; frames 1..4 overlay
								// entries 1..4 with their offsets.
								rand = 0;
								
								g.drawRegion(MyCanvas.obsEleImg, MyCanvas.obsEleClip[rand+0], MyCanvas.obsEleClip[rand+1], 
													MyCanvas.obsEleClip[rand+2], MyCanvas.obsEleClip[rand+3], 
													Sprite.TRANS_NONE, this.xPosition, this.yPosition, 0);
								

								rand = this.frame*6;
							
								if(this.frame != 0)
									g.drawRegion(MyCanvas.obsEleImg, MyCanvas.obsEleClip[rand+0], MyCanvas.obsEleClip[rand+1], 
													MyCanvas.obsEleClip[rand+2], MyCanvas.obsEleClip[rand+3], 
													Sprite.TRANS_NONE, this.xPosition+MyCanvas.obsEleClip[rand+4], this.yPosition+MyCanvas.obsEleClip[rand+5], 0);
								
								// Waits while length is 0..25, then advances one frame per call.
								// Wrapping to frame 0 resets length, so later waits last 25 calls
								// (length 1..25) before frames 1..4 play again. checkCollison only
								// hurts during frames 2 and 3.
								if(this.length>25)
									{
										this.frame = (this.frame<4)?(++this.frame):0;
										
										if(this.frame == 0)
											this.length = 0;
									}
								
								this.length++;
							
							break;
							
							case 9:
							
								// Uses clip entry 16+xVel while falling and entry 18 on the call
								// after a hero hit; that call also hides the element.
								if(this.collided)
									rand = 108;
								else
									rand = (16+this.xVel)*6;
									
								// The transform is a random value between the two Sprite
								// constants, so the sprite may flip or rotate on each call.
								g.drawRegion(MyCanvas.obsEleImg, MyCanvas.obsEleClip[rand+0], MyCanvas.obsEleClip[rand+1], 
												MyCanvas.obsEleClip[rand+2], MyCanvas.obsEleClip[rand+3], 
												MyCanvas.random(Sprite.TRANS_NONE, Sprite.TRANS_MIRROR_ROT90), 
												this.xPosition+MyCanvas.obsEleClip[rand+4], this.yPosition+MyCanvas.obsEleClip[rand+5], 0);
						
								this.yPosition += this.yVel;
								
								if(this.collided)
									this.hidden = true;
								
							break;
							
							case 10:
							
								// Draws width/2 random particles from effects entries 13 onward,
								// each at a random spot in the width by height box; the element is
								// hidden after 17 calls.
								for(int i=0; i<this.width/2; i++)
									{
										rand = (13+MyCanvas.random(0,2))*6;
								
										g.drawRegion(MyCanvas.effectsImg, MyCanvas.effClip[rand+0], MyCanvas.effClip[rand+1], 
													MyCanvas.effClip[rand+2], MyCanvas.effClip[rand+3], 
													Sprite.TRANS_NONE, this.xPosition+MyCanvas.effClip[rand+4]+MyCanvas.random(0,this.width), this.yPosition+MyCanvas.effClip[rand+5]+MyCanvas.random(0,this.height), 0);
									}
									
								this.length++;
								
								if(this.length>16)
									this.hidden = true;
							
							break;
							
							case 11:
							
								// Cycles entries 16, 17 and 18 by length. On the first call
								// (length 1) it adds 50 to the score unless already hidden, and it
								// is hidden on the 11th call.
								rand = (16+(this.length%3))*6;
								
								g.drawRegion(MyCanvas.effectsImg, MyCanvas.effClip[rand+0], MyCanvas.effClip[rand+1], 
													MyCanvas.effClip[rand+2], MyCanvas.effClip[rand+3], 
													Sprite.TRANS_NONE, this.xPosition+MyCanvas.effClip[rand+4], this.yPosition+MyCanvas.effClip[rand+5], 0);
									
								this.length++;
								
								if(this.length>10)
									this.hidden = true;
								else if(this.length == 1)
									{
										if(!this.hidden)
											this.canvas.score += 50;
									}
							
							break;
							
							case 12:
							
								// Fixed effects entry 20; hidden on the 21st call.
								rand = 120;
								
								g.drawRegion(MyCanvas.effectsImg, MyCanvas.effClip[rand+0], MyCanvas.effClip[rand+1], 
													MyCanvas.effClip[rand+2], MyCanvas.effClip[rand+3], 
													Sprite.TRANS_NONE, this.xPosition+MyCanvas.effClip[rand+4], this.yPosition+MyCanvas.effClip[rand+5], 0);
									
								this.length++;
								
								if(this.length>20)
									this.hidden = true;
							
							break;	
								
							case 13:
								
								// Spark: xVel 1 draws it anchored right, -1 draws it mirrored and
								// anchored left, and 0 draws both; it shows frames 21..23 and is
								// hidden on the third call.
								rand = (21+this.frame)*6;
								
								if(this.xVel == 0 || this.xVel == 1)
									g.drawRegion(MyCanvas.effectsImg, MyCanvas.effClip[rand+0], MyCanvas.effClip[rand+1], 
													MyCanvas.effClip[rand+2], MyCanvas.effClip[rand+3], 
													Sprite.TRANS_NONE, this.xPosition+MyCanvas.effClip[rand+4], this.yPosition+MyCanvas.effClip[rand+5], 
													Graphics.VCENTER | Graphics.RIGHT);
										
								if(this.xVel == 0 || this.xVel == -1)
									g.drawRegion(MyCanvas.effectsImg, MyCanvas.effClip[rand+0], MyCanvas.effClip[rand+1], 
													MyCanvas.effClip[rand+2], MyCanvas.effClip[rand+3], 
													Sprite.TRANS_MIRROR, this.xPosition+MyCanvas.effClip[rand+4], this.yPosition+MyCanvas.effClip[rand+5], 
													Graphics.VCENTER | Graphics.LEFT);
								
								this.frame++;
								if(this.frame>2)
									this.hidden = true;
								
							break;
							
							case 14:
							
								// Level 4 uses obsEle entry 25; other levels use entry 19.
								if(MyCanvas.gameLevel == 4)
									rand = 25*6;
								else
									rand = 19*6;
								
								g.drawRegion(MyCanvas.obsEleImg, MyCanvas.obsEleClip[rand+0], MyCanvas.obsEleClip[rand+1],
													MyCanvas.obsEleClip[rand+2], MyCanvas.obsEleClip[rand+3],
													Sprite.TRANS_NONE, this.xPosition+MyCanvas.obsEleClip[rand+4], this.yPosition+MyCanvas.obsEleClip[rand+5], 0);
								
								// Falls with yVel rising by 1 per call up to 10; hidden is
								// recomputed from the position each call, true only once below the
								// canvas bottom.
								this.yVel = (this.yVel<10)?(++this.yVel):this.yVel;
								this.yPosition += this.yVel;
								
								this.hidden = this.yPosition>MyCanvas.canvasHeight;
								
							break;
							
							case 15:
							
								// Moves straight by xVel and cycles effects entries 5..7; after
								// the collision switch it reaches the shared hero test.
								this.xPosition += this.xVel;
							
								rand = (this.frame+5)*6;
								
								g.drawRegion(MyCanvas.effectsImg, MyCanvas.effClip[rand+0], MyCanvas.effClip[rand+1], 
													MyCanvas.effClip[rand+2], MyCanvas.effClip[rand+3], 
													Sprite.TRANS_NONE, this.xPosition+MyCanvas.effClip[rand+4], this.yPosition+MyCanvas.effClip[rand+5], 0);
								
								this.frame = (this.frame<2)?(++this.frame):0;
							
							break;
							
							case 17:
							
								// Once collided, it stops and each call adds a type 18 piece
								// length*14 px further ahead in the xVel direction, at 14, 28, 42,
								// 56 and 70 px; it is hidden after the fifth piece.
								if(this.collided)
									{
										this.frame = (byte)MyCanvas.random(1,3);
										
										this.length++;
										
										this.canvas.vectorElement.addElement(new Elements(this.xPosition+(this.xVel<0?(-(this.length*14)):(this.length*14)), this.yPosition, 14, 14, 0, 0, false, 18, this.canvas));
										if(this.length>4)
											this.hidden = true;
									}
								else
									{
										this.xPosition += this.xVel;
										this.yPosition += this.yVel;
										this.frame = 0;
									}
								
								rand = (this.frame+26)*6;
								
								g.drawRegion(MyCanvas.obsEleImg, MyCanvas.obsEleClip[rand+0], MyCanvas.obsEleClip[rand+1], 
													MyCanvas.obsEleClip[rand+2], MyCanvas.obsEleClip[rand+3], 
													(this.xVel<0)?Sprite.TRANS_NONE:Sprite.TRANS_MIRROR,
													this.xPosition+MyCanvas.obsEleClip[rand+4], this.yPosition+MyCanvas.obsEleClip[rand+5], 0);
									
							break;
							
							case 18:
							
								// Frames run 1, 2, 3, 1 ... starting from 0; the piece is hidden
								// on the fifth call.
								this.frame = (this.frame>2)?1:(++this.frame);
								
								this.length++;
								
								if(this.length>4)
									this.hidden = true;
								
								rand = (this.frame+26)*6;
								
								g.drawRegion(MyCanvas.obsEleImg, MyCanvas.obsEleClip[rand+0], MyCanvas.obsEleClip[rand+1], 
													MyCanvas.obsEleClip[rand+2], MyCanvas.obsEleClip[rand+3], 
													(this.xVel<0)?Sprite.TRANS_NONE:Sprite.TRANS_MIRROR,
													this.xPosition+MyCanvas.obsEleClip[rand+4], this.yPosition+MyCanvas.obsEleClip[rand+5], 0);
									
							break;
							
							case 19:
							
								// obsEle entry 30; the frame picks a 28 px column in the sheet.
								rand = 180;
								
								// Runs a 100-call cycle. Before 25, frames rise to 3 on every
								// third call. At 35, a type 24 flash and a downward type 22 shot
								// (yVel 2) are added. From 51 to 74 the frames fall back, and at
								// 100 length restarts. checkCollison counts hits in stage only
								// while length is at most 60.
								this.length++;
								
								if(this.length<25)
									{
										this.frame = (this.frame<3 && this.length%3 == 0)?(++this.frame):this.frame;
									}
								else if(this.length == 35)
									{
										this.canvas.vectorElement.addElement(
											new Elements(this.xPosition+9-3, this.yPosition+14-14, 0, 0, 0, 0, false, 24, this.canvas));
										
										this.canvas.vectorElement.addElement(
											new Elements(this.xPosition+9, this.yPosition+14, 9, 8, 0, 2, false, 22, this.canvas));
									}
								else if(((this.length > 50) && (this.length < 75)))
									{
										this.frame = (this.frame>0 && this.length%3 == 0)?(--this.frame):this.frame;
									}
								else if(this.length>=100)
									this.length = 0;
								
								g.drawRegion(MyCanvas.obsEleImg, MyCanvas.obsEleClip[rand+0]+(this.frame*28), MyCanvas.obsEleClip[rand+1], 
													MyCanvas.obsEleClip[rand+2], MyCanvas.obsEleClip[rand+3], 
													Sprite.TRANS_NONE, this.xPosition+MyCanvas.obsEleClip[rand+4], this.yPosition+MyCanvas.obsEleClip[rand+5], 0);
													
							break;
							
							case 20:
							
								// Same cycle as type 19 with entry 31, but at 35 it adds three
								// flashes and three shots 10 px apart, spreading with xVel -1, 0
								// and 1.
								rand = 186;
								
								this.length++;
								
								if(this.length<25)
									{
										this.frame = (this.frame<3 && this.length%3 == 0)?(++this.frame):this.frame;
									}
								else if(this.length == 35)
									{
										this.canvas.vectorElement.addElement(
											new Elements(this.xPosition+0-3, this.yPosition+19-14, 0, 0, 0, 0, false, 24, this.canvas));
										
										this.canvas.vectorElement.addElement(
											new Elements(this.xPosition+10-3, this.yPosition+19-14, 0, 0, 0, 0, false, 24, this.canvas));
											
										this.canvas.vectorElement.addElement(
											new Elements(this.xPosition+20-3, this.yPosition+19-14, 0, 0, 0, 0, false, 24, this.canvas));
										
										this.canvas.vectorElement.addElement(
											new Elements(this.xPosition+0, this.yPosition+19, 9, 8, -1, 2, false, 22, this.canvas));
											
										this.canvas.vectorElement.addElement(
											new Elements(this.xPosition+10, this.yPosition+19, 9, 8, 0, 2, false, 22, this.canvas));
											
										this.canvas.vectorElement.addElement(
											new Elements(this.xPosition+20, this.yPosition+19, 9, 8, 1, 2, false, 22, this.canvas));
									}
								else if(((this.length > 50) && (this.length < 75)))
									{
										this.frame = (this.frame>0 && this.length%3 == 0)?(--this.frame):this.frame;
									}
								else if(this.length>=100)
									this.length = 0;
								
								g.drawRegion(MyCanvas.obsEleImg, MyCanvas.obsEleClip[rand+0]+(this.frame*28), MyCanvas.obsEleClip[rand+1], 
													MyCanvas.obsEleClip[rand+2], MyCanvas.obsEleClip[rand+3], 
													Sprite.TRANS_NONE, this.xPosition+MyCanvas.obsEleClip[rand+4], this.yPosition+MyCanvas.obsEleClip[rand+5], 0);
													
							break;
							
							case 21:
							
								// Explosion using effects entries 9..12 at the top-left position;
								// lasts four calls.
								if(this.frame == 3)
									this.hidden = true;
									
								rand = (this.frame+9)*6;
								
								g.drawRegion(MyCanvas.effectsImg, MyCanvas.effClip[rand+0], MyCanvas.effClip[rand+1], 
													MyCanvas.effClip[rand+2], MyCanvas.effClip[rand+3], 
													Sprite.TRANS_NONE, this.xPosition, this.yPosition, 0);
								
								this.frame++;
							
							break;
							
							case 22:
							
								// Straight mover drawn with effects entry 26.
								rand = 156;
								
								this.xPosition += this.xVel;
								this.yPosition += this.yVel;
								
								g.drawRegion(MyCanvas.effectsImg, MyCanvas.effClip[rand+0], MyCanvas.effClip[rand+1], 
													MyCanvas.effClip[rand+2], MyCanvas.effClip[rand+3], 
													Sprite.TRANS_NONE, this.xPosition+MyCanvas.effClip[rand+4], this.yPosition+MyCanvas.effClip[rand+5], 0);
								
							break;
							
							case 23:
							
								// Straight mover drawn with effects entry 31.
								rand = 186;
								
								this.xPosition += this.xVel;
								this.yPosition += this.yVel;
								
								g.drawRegion(MyCanvas.effectsImg, MyCanvas.effClip[rand+0], MyCanvas.effClip[rand+1], 
													MyCanvas.effClip[rand+2], MyCanvas.effClip[rand+3], 
													Sprite.TRANS_NONE, this.xPosition+MyCanvas.effClip[rand+4], this.yPosition+MyCanvas.effClip[rand+5], 0);
								
							break;
							
							case 24:
							
								// Flash using entries 27..30 with their offsets; lasts four calls.
								if(this.frame == 3)
									this.hidden = true;
									
								rand = (this.frame+27)*6;
								
								g.drawRegion(MyCanvas.effectsImg, MyCanvas.effClip[rand+0], MyCanvas.effClip[rand+1], 
													MyCanvas.effClip[rand+2], MyCanvas.effClip[rand+3], 
													Sprite.TRANS_NONE, this.xPosition+MyCanvas.effClip[rand+4], this.yPosition+MyCanvas.effClip[rand+5], 0);
								
								this.frame++;
							
							break;
							
							case 25:

								rand = 192;
								
								this.xPosition += this.xVel;
								this.yPosition += this.yVel;
							
								// Cycles 0..3; the source x advances by the clip width per frame,
								// so the frames sit side by side in the sheet.
								this.frame = (this.frame<3)?(++this.frame):0;
								
								g.drawRegion(MyCanvas.effectsImg, MyCanvas.effClip[rand+0]+(this.frame*MyCanvas.effClip[rand+2]), MyCanvas.effClip[rand+1], 
													MyCanvas.effClip[rand+2], MyCanvas.effClip[rand+3], 
													Sprite.TRANS_NONE, this.xPosition+MyCanvas.effClip[rand+4], this.yPosition+MyCanvas.effClip[rand+5], 0);
							
							break;
							
							case 26:

								rand = 192;
								
								// Blinks by drawing only when length is even. On the first call it
								// adds 3 to fireBallCounter unless hidden, and it is hidden on the
								// 11th call.
								if(this.length%2 == 0)
									g.drawRegion(MyCanvas.effectsImg, MyCanvas.effClip[rand+0], MyCanvas.effClip[rand+1], 
													MyCanvas.effClip[rand+2], MyCanvas.effClip[rand+3], 
													Sprite.TRANS_NONE, this.xPosition+6, this.yPosition+6, 0);
								
								this.length++;
								
								if(this.length>10)
									this.hidden = true;
								else if(this.length == 1)
									{
										if(!this.hidden)
											this.canvas.fireBallCounter += 3;
									}
							
							break;
							
							case 27:

								rand = 198;
								
								// Same blink and lifetime as type 26; the first call adds 75 life,
								// capped at 100, and plays sound 8. E.g. life 40 becomes 100, not
								// 115.
								if(this.length%2 == 0)
									g.drawRegion(MyCanvas.effectsImg, MyCanvas.effClip[rand+0], MyCanvas.effClip[rand+1], 
													MyCanvas.effClip[rand+2], MyCanvas.effClip[rand+3], 
													Sprite.TRANS_NONE, this.xPosition+MyCanvas.effClip[rand+4], this.yPosition+MyCanvas.effClip[rand+5], 0);
								
								this.length++;
								
								if(this.length>10)
									this.hidden = true;
								else if(this.length == 1)
									{
										if(!this.hidden)
											{
												this.canvas.life += 75;
												
												if(this.canvas.life>100)
													this.canvas.life = 100;
													
												this.canvas.playSound(8);
											}
									}
							
							break;
							
							
							case 28:

								// Static sprite from obsEle entry 32.
								rand = 192;
								
								g.drawRegion(MyCanvas.obsEleImg, MyCanvas.obsEleClip[rand+0], MyCanvas.obsEleClip[rand+1], 
													MyCanvas.obsEleClip[rand+2], MyCanvas.obsEleClip[rand+3], 
													Sprite.TRANS_NONE, this.xPosition+MyCanvas.obsEleClip[rand+4], this.yPosition+MyCanvas.obsEleClip[rand+5], 0);
							
							break;
							
							
							case 29:
							
								rand = 192;
								
								g.drawRegion(MyCanvas.obsEleImg, MyCanvas.obsEleClip[rand+0], MyCanvas.obsEleClip[rand+1], 
													MyCanvas.obsEleClip[rand+2], MyCanvas.obsEleClip[rand+3], 
													Sprite.TRANS_NONE, this.xPosition+MyCanvas.obsEleClip[rand+4], this.yPosition+MyCanvas.obsEleClip[rand+5], 0);
								
								// Same base as type 28, plus a three-frame overlay taken directly
								// from fixed sheet coordinates, stepping 24 px per frame.
								this.frame = (this.frame<2)?(++this.frame):0;
								
								g.drawRegion(MyCanvas.obsEleImg, 24*this.frame, 106, 24, 54, 
													Sprite.TRANS_NONE, this.xPosition+2, this.yPosition-35, 0);
																				
							break;
						}
				}
			catch(Exception e)
				{
					System.out.println("err in Elements draw "+this.type+" type>>"+e);
				}
				
			// Any element out of view is hidden, except type 2, which may leave the view on its
			// outward leg and come back.
			if(this.type != 2)	
				{
					if(!this.canvas.isInView(this.xPosition, this.yPosition, this.width, this.height))
						this.hidden = true;
				}	
			
			// Runs after the move, so hits are tested at the new position.
			this.checkCollison();
		}
	
	/**
	 * The hero is the target for types 1, 3, 7, 9, 17 and 18 and in the shared test below; enemies
	 * for 2, 4, 6 and 16; the ground strip for 22; other elements for 23 and 25. Cases ending in
	 * return skip the shared hero test; only types 2 and 15 break into it.
	 */
	private void checkCollison()
		{
			try
				{
				switch(this.type)
					{
						case 1:
						
							if(!this.hidden && MyCanvas.intersectsOfSprites(this.xPosition, this.yPosition, this.width, this.height, this.canvas.hero.xPosition, this.canvas.hero.yPosition, this.canvas.hero.width, this.canvas.hero.height))
								{
									// A crouching hero is not hit, and the element
									// stays visible and keeps moving.
									if(this.canvas.hero.action != Hero.CROUCH)
										{
											this.canvas.hero.isHit = true;
											this.hidden = true;
										}
								}
						
						return;
						
						case 2:
						
							// Hits only enemies of type 5, setting their isEnd and hiding this
							// element; the loop goes on, so several overlapping enemies can be
							// marked in one call.
							if(!this.hidden)
								{
									for(int index=0; index<this.canvas.vectorEnemy.size(); index++)
										{
											Enemy enemy = (Enemy)this.canvas.vectorEnemy.elementAt(index);
											if(enemy.type == 5 && MyCanvas.intersectsOfSprites(this.xPosition, this.yPosition, this.width, this.height, enemy.xPosition, enemy.yPosition, enemy.width, enemy.height))
												{
													enemy.isEnd = true;
													this.hidden = true;
												}
										}
								}
						
						break;
						
						case 3:
						
							// A crouching hero is tested with only the lower half of
							// the body. collided stops further tests, so each element costs 10
							// life at most once.
							if(!this.hidden && !this.collided)
								if(MyCanvas.intersectsOfSprites(this.xPosition, this.yPosition, this.width, this.height, this.canvas.hero.xPosition, this.canvas.hero.yPosition+((this.canvas.hero.action == Hero.CROUCH)?(this.canvas.hero.height/2):0), this.canvas.hero.width, this.canvas.hero.height/((this.canvas.hero.action == Hero.CROUCH)?2:1)))
									{
										this.canvas.hero.isHit = true;
										this.canvas.life -= 10;
										this.collided = true;
									}
						
						return;
						
						case 4:
						
							if(!this.hidden)
								{
									for(int index=0; index<this.canvas.vectorEnemy.size(); index++)
										{
											Enemy enemy = (Enemy)this.canvas.vectorEnemy.elementAt(index);
											// The blast area runs from one width left of xPosition
											// to three widths right. Every overlapping live enemy
											// is marked dead and adds 100 score, once.
											if(!enemy.isDead && MyCanvas.intersectsOfSprites(this.xPosition-this.width, this.yPosition, this.width*4, this.height, enemy.xPosition, enemy.yPosition, enemy.width, enemy.height))
												{
													enemy.isDead = true;
													this.canvas.score += 100;
												}
										}
								}
						
						return;
						
						case 6:
						
							if(!this.hidden)
								{
									// Tests against a 5 px strip starting at each enemy's
									// horizontal centre; the next draw acts on collided by adding
									// the blast.
									for(int index=0; index<this.canvas.vectorEnemy.size(); index++)
										{
											Enemy enemy = (Enemy)this.canvas.vectorEnemy.elementAt(index);
											if(MyCanvas.intersectsOfSprites(this.xPosition, this.yPosition, this.width, this.height, enemy.xPosition+(enemy.width>>1), enemy.yPosition, 5, enemy.height))
												{
													this.collided = true;
												}
										}
								}
						
						return;
						
						case 7:
						
							// Hurts only in frames 2 and 3, within a quarter-width strip starting
							// half a width left of xPosition; a crouching hero is never hit.
							if(!this.hidden)
								{
									if((this.frame == 2 || this.frame == 3) && MyCanvas.intersectsOfSprites(this.xPosition-(this.width>>1), this.yPosition, this.width>>2, this.height, this.canvas.hero.xPosition, this.canvas.hero.yPosition+((this.canvas.hero.action == Hero.CROUCH)?(this.canvas.hero.height/2):0), this.canvas.hero.width, this.canvas.hero.height/((this.canvas.hero.action == Hero.CROUCH)?2:1)))
										{
											if(this.canvas.hero.action != Hero.CROUCH)
												this.canvas.hero.isHit = true;
										}
								}
						
						return;
						
						case 9:
						
							// collided stops repeat hits, and the next draw hides the element.
							if(!this.hidden && !this.collided && MyCanvas.intersectsOfSprites(this.xPosition, this.yPosition, this.width, this.height, this.canvas.hero.xPosition, this.canvas.hero.yPosition+((this.canvas.hero.action == Hero.CROUCH)?(this.canvas.hero.height/2):0), this.canvas.hero.width, this.canvas.hero.height/((this.canvas.hero.action == Hero.CROUCH)?2:1)))
								{
									this.canvas.hero.isHit = true;
									this.collided = true;
								}
						
						return;
						
						case 15:
						
						break;
						
						case 16:
						
							if(!this.hidden)
								{
									for(int index=0; index<this.canvas.vectorEnemy.size(); index++)
										{
											Enemy enemy = (Enemy)this.canvas.vectorEnemy.elementAt(index);
											// Each live enemy hit is killed for 100 points, this
											// element is hidden, and a type 13 spark is added at
											// the enemy's centre facing the travel direction. The
											// loop goes on, so one shot may kill several
											// overlapping enemies in one call.
											if(!enemy.isDead)
												{
													if(MyCanvas.intersectsOfSprites(this.xPosition, this.yPosition, this.width, this.height, enemy.xPosition, enemy.yPosition, enemy.width, enemy.height))
														{
															enemy.isDead = true;
															this.canvas.score += 100;
															this.hidden = true;
															
															this.canvas.vectorElementTopLayer.addElement(
																new Elements(enemy.xPosition+(enemy.width>>1), this.yPosition, 0, 0, (this.xVel<0)?-1:1, 0, false, 13, this.canvas));
														}
												}
										}
								}
						
						return;
						
						case 17:
						case 18:
						
							// Uses the shared crouch rule, testing a crouching hero with the lower
							// half only; only isHit is set, and the element keeps going.
							if(!this.hidden && MyCanvas.intersectsOfSprites(this.xPosition, this.yPosition, this.width, this.height, this.canvas.hero.xPosition, this.canvas.hero.yPosition+((this.canvas.hero.action == Hero.CROUCH)?(this.canvas.hero.height/2):0), this.canvas.hero.width, this.canvas.hero.height/((this.canvas.hero.action == Hero.CROUCH)?2:1)))
								{
									this.canvas.hero.isHit = true;
								}
						
						return;
						
						case 22:
						
							// Setting hidden on the first ground hit makes the later iterations
							// skip, so life drops by 5 once and only one type 21 explosion is
							// added.
							for(int index=0; index<this.canvas.vectorElement.size(); index++)
								{
									elements = (Elements)this.canvas.vectorElement.elementAt(index);	
									
									if(!this.hidden)
										{
											// bullet reaching the ground strip at the bottom of the screen
											if(MyCanvas.intersectsOfSprites(this.xPosition, this.yPosition, this.width, this.height, 0, MyCanvas.canvasHeight-MyCanvas.TILE, MyCanvas.canvasWidth, MyCanvas.TILE))
												{
													this.canvas.vectorElement.addElement(new Elements(this.xPosition-12, this.yPosition-12, 18, 56, 0, 0, false, 21, this.canvas));
																		
													this.canvas.life -= 5;
													
													this.hidden = true;
												}
										}
								}
						
						return;
						
						case 23:
						
							// size() is read on each iteration, so elements appended in this loop
							// are visited too; they are types 21 and 28, which fail the type test.
							for(int index=0; index<this.canvas.vectorElement.size(); index++)
								{
									elements = (Elements)this.canvas.vectorElement.elementAt(index);	
									if(!this.hidden && (elements.type == 22 || elements.type == 19 || elements.type == 20) && !elements.hidden && MyCanvas.intersectsOfSprites(this.xPosition, this.yPosition, this.width, this.height, elements.xPosition, elements.yPosition, elements.width, elements.height))
										{
											if(elements.type == 19)
												{
													// Turrets take hits only while length is at most 60
													// in their cycle; stage counts the hits, so type 19
													// goes after 3 hits and type 20 after 6.
													if(elements.length<=60)
														{
															elements.stage++;
															elements.hidden = (elements.stage>2);
															
															this.hidden = true;
															
															this.canvas.vectorElementTopLayer.addElement(new Elements(this.xPosition-12, this.yPosition-12, 18, 56, 0, 0, false, 21, this.canvas));
														}
												}
											else if(elements.type == 20)
												{
													if(elements.length<=60)
														{
															elements.stage++;
															elements.hidden = (elements.stage>5);
															
															this.hidden = true;
															
															this.canvas.vectorElementTopLayer.addElement(new Elements(this.xPosition-12, this.yPosition-12, 18, 56, 0, 0, false, 21, this.canvas));
														}
												}
											else
												{
													// A shot meeting a type 22 shot removes both.
													elements.hidden = this.hidden = true;
													
													this.canvas.playSound(10);
													
													this.canvas.vectorElement.addElement(new Elements(this.xPosition-12, this.yPosition-12, 18, 56, 0, 0, false, 21, this.canvas));
												}
												
											// On a turret's final hit this adds a type 28 wreck
											// and 100 points, then a pickup: a roll below 25 from
											// random(0,40) adds type 26, which raises
											// fireBallCounter, and otherwise type 27, which raises
											// life.
											if(elements.hidden && (elements.type == 19 || elements.type == 20))
												{
													this.canvas.vectorElement.addElement(new Elements(elements.xPosition, elements.yPosition, 0, 0, 0, 0, false, 28, this.canvas));
												
													rand = MyCanvas.random(0,40);
												
													this.canvas.score += 100;
										
													if(rand<25)
														this.canvas.vectorElementTopLayer.addElement(new Elements(elements.xPosition, elements.yPosition, 0, 0, 0, 0, false, 26, this.canvas));
													else	
														this.canvas.vectorElementTopLayer.addElement(new Elements(elements.xPosition, elements.yPosition, 0, 0, 0, 0, false, 27, this.canvas));
												}
										}
								}
						
						return;	
						
						case 25:
						
							for(int index=0; index<this.canvas.vectorElement.size(); index++)
								{
									elements = (Elements)this.canvas.vectorElement.elementAt(index);	
									if(!this.hidden && (elements.type == 22 || elements.type == 19 || elements.type == 20) && !elements.hidden && MyCanvas.intersectsOfSprites(this.xPosition, this.yPosition, this.width, this.height, elements.xPosition, elements.yPosition, elements.width, elements.height))
										{
											// && binds tighter than ||, so this branch takes type
											// 22, or a turret whose length is past 60; only type
											// 22 reacts there, and the turret is left alone. The
											// else branch is a turret at length 60 or less, which
											// this shot destroys at once without counting stage,
											// leaving a type 29 wreck.
											if(elements.type != 19 && elements.type != 20 || elements.length > 60)
												{
													if(elements.type == 22)
														{
															this.hidden = true;
															elements.hidden = true;
															
															this.canvas.vectorElement.addElement(new Elements(this.xPosition-12, this.yPosition-12, 18, 56, 0, 0, false, 21, this.canvas));
															
															this.canvas.playSound(10);
														}
												}
											else
												{
													this.hidden = true;
													elements.hidden = true;
													
													
													this.canvas.vectorElementTopLayer.addElement(new Elements(this.xPosition-12, this.yPosition-12, 18, 56, 0, 0, false, 21, this.canvas));
													
													this.canvas.vectorElement.addElement(new Elements(elements.xPosition, elements.yPosition, 0, 0, 0, 0, false, 29, this.canvas));
												
													rand = MyCanvas.random(0,40);
												
													this.canvas.score += 100;
										
													if(rand<25)
														this.canvas.vectorElementTopLayer.addElement(new Elements(elements.xPosition, elements.yPosition, 0, 0, 0, 0, false, 26, this.canvas));
													else	
														this.canvas.vectorElementTopLayer.addElement(new Elements(elements.xPosition, elements.yPosition, 0, 0, 0, 0, false, 27, this.canvas));
													
													this.canvas.playSound(10);
												}
										}
								}
						
						return;
						
						default:
						
						return;
					}
				
				// types 2 and 15 also hit the hero; an attacking hero knocks them away instead
				if(!this.hidden && MyCanvas.intersectsOfSprites(this.xPosition+5, this.yPosition, this.width/2, this.height, this.canvas.hero.xPosition, this.canvas.hero.yPosition+((this.canvas.hero.action == Hero.CROUCH)?(this.canvas.hero.height/2):0), this.canvas.hero.width, this.canvas.hero.height/((this.canvas.hero.action == Hero.CROUCH)?2:1)))
					{
						// A sword action knocks the element away. It disappears and a type
						// 13 spark appears 34 px right of the hero's x when dir is 1, or 5 px left
						// of it otherwise.
						if(this.canvas.hero.action >= Hero.SWORD_1 && this.canvas.hero.action <= Hero.SWORD_5)
							{
								this.hidden = true;
								
								this.canvas.vectorElementTopLayer.addElement(new Elements(this.canvas.hero.xPosition+((this.canvas.hero.dir==1)?34:-5), this.canvas.hero.yPosition+15, this.width, this.height, 0, 0, false, 13, this.canvas));
							}
						else
							{
								// Without a sword action the hero is hit and the element is used
								// up.
								this.canvas.hero.isHit = true;
								this.hidden = true;
							}
					}
				}
			catch(Exception e)
				{
					System.out.println("err in elements type "+this.type+" checkCollison>>"+e);
				}
		}
	
	
	/**
	 * Sets xVel and yVel to a step from (currX, currY) toward (destX, destY), scaled by
	 * accelaration, and returns false. It returns true with the velocities untouched when both
	 * distances are within one current step. The fields distX and distY are overwritten with the
	 * absolute distances.
	 */
	private boolean getDirectionAndVelocity(int currX, int currY , int destX,int destY , int accelaration)
		{
	
			distX = Math.abs(currX - destX) ;
			distY = Math.abs(currY - destY );
	
			if (distX <= Math.abs(xVel * accelaration) && distY <= Math.abs(yVel * accelaration) )
				{
					return true;
				}
	
			xVel = yVel = 0;
	
			// The larger axis gets 3 or 4 times accelaration and the smaller gets 2, 1 or 0 times,
			// by how the smaller distance compares with a tenth of the larger. E.g. distances 100
			// and 20 with accelaration 3: 20 > 10, so xVel is 9 and yVel is 6.
			if (distX == distY)
				{
					xVel = (byte)(3*accelaration);
					yVel = (byte)(3*accelaration);
				}
			else if (distX>distY)
				{
					if (distY > distX/10)
						{
							xVel = (byte)(3*accelaration);
							yVel = (byte)(2*accelaration);
						}
					else if (distY != 0)
						{
							xVel = (byte)(4*accelaration);
							yVel = (byte)(1*accelaration);
						}
					else
						{
							xVel = (byte)(4*accelaration);
							yVel = (byte)(0*accelaration);
						}
				}
			else
				{
					if (distX > distY/10)
						{
							yVel = (byte)(3*accelaration);
							xVel = (byte)(2*accelaration);
						}
					else if (distX != 0)
						{
							yVel = (byte)(4*accelaration);
							xVel = (byte)(1*accelaration);
						}
					else
						{
							yVel = (byte)(4*accelaration);
							xVel = (byte)(0*accelaration);
						}
				}
	
			// Signs follow the quadrant of the target; screen y grows downward, so a target above
			// gives a negative yVel. Ties on an axis match the earliest branch that fits.
			if (destX>=currX && destY<=currY)
				{
					xVel *= 1;
					yVel *= -1;
				}
			else if (destX>=currX && destY>=currY)
				{
					xVel *= 1;
					yVel *= 1;
				}
			else if (destX<=currX && destY>=currY)
				{
					xVel *= -1;
					yVel *= 1;
				}
			else if (destX<=currX && destY<=currY)
				{
					xVel *= -1;
					yVel *= -1;
				}
	
			return false;
		}
	}
