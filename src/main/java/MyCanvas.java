import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;

//****** Note :- Map format: one text file a level (/levelN.txt), a line a row, a character a 28 px tile:
//****** '#' solid, 'H' ladder, 'E' exit, 'S' hero start, '0'..'9','a','b' enemy types 0..11,
//****** the letters of ELE_CHARS element types (their index), anything else empty.

public class MyCanvas extends Canvas implements Runnable{

public static int canvasWidth,canvasHeight;
public static int gameLevel=1;
public static Image effectsImg,obsEleImg;
public static boolean lockScreen,isGroundTouched,isLeftSideCollided,isRightSideCollided,isReadyToClimb,isReadyToGetDown;
/** the strikes the sequence soldier (enemy 7, 8) wants: up, right, down, left, fire */
public static byte strikeSequence[]={Hero.SWORD_3,Hero.SWORD_4,Hero.SWORD_5,Hero.SWORD_1,Hero.SWORD_2};

public Hero hero;
public Elements elements;
public Vector vectorElement=new Vector(),vectorElementTopLayer=new Vector(),vectorEnemy=new Vector();
public int HeroXposOnScr,currPage=PLAY,life=100,score,fireBallCounter,moveCamByX,moveCamByY,ladderOffX,ladderOffY,shutterY,shutterMaxY;
public boolean isRunning=true;

static final int PLAY=1;
static final int TILE=28;
static final String ENEMY_CHARS="0123456789ab";
static final String ELE_CHARS="r....vot.fwxy.d....pq";
/** map letters that stay in the map after they spawn: rope, trap, falling stone, debris */
static final String REPEAT_CHARS="rtfd";
private static Random rnd=new Random();
private static int keyDown,keyPressLatch,keyReleaseLatch,lastDown,keyPressedBits,keyHoldBits,keyReleasedBits,keyDoubleBits,tickCount=1;
private static int lastPressTick[]=new int[12];
/** key bits of the keypad digits 0..9 */
private static short digitKeys[]={2048,128,1,2,64,256,4,0,16,0};
/** sword blows each enemy type takes, by type */
private static byte enemyHitLimit[]={1,1,1,2,2,1,2,1,1,2,1,3};

char map[][];
int camX,camY,heroY,viewC0,viewC1=-1,viewR0,viewR1=-1;
Image buffer;

	public MyCanvas(){
		setFullScreenMode(true);
		canvasWidth=getWidth(); canvasHeight=getHeight();
		try{
			effectsImg=Image.createImage("/effects.png");
			obsEleImg=Image.createImage("/obs_ele.png");
			buffer=Image.createImage(canvasWidth,canvasHeight);
		}catch(Exception e){ System.out.println("Error in Canvas Image Creation :"+e.toString());}
		Enemy.initResources();
		startLevel();
	}

	/** Reads /levelN.txt for the current gameLevel into map and starts it. */
	void startLevel(){
		Vector rows=new Vector();
		try{
			InputStream is=getClass().getResourceAsStream("/level"+gameLevel+".txt");
			StringBuffer sb=new StringBuffer();
			for(int c=is.read();c!=-1;c=is.read()){
				if(c=='\n'){ rows.addElement(sb.toString()); sb.setLength(0);}
				else if(c!='\r') sb.append((char)c);
			}
			if(sb.length()>0) rows.addElement(sb.toString());
			is.close();
		}catch(Exception e){ System.out.println("err in startLevel>>"+e);}
		map=new char[rows.size()][];
		for(int i=0;i<map.length;i++) map[i]=((String)rows.elementAt(i)).toCharArray();
		initLevel();
	}

	/** Puts the hero on the map's 'S' tile and empties the level's things; they spawn as they come into view. */
	void initLevel(){
		Hero.initResources();
		vectorElement.removeAllElements(); vectorElementTopLayer.removeAllElements(); vectorEnemy.removeAllElements();
		lockScreen=false; currPage=PLAY; shutterY=0; moveCamByX=moveCamByY=0; viewC1=viewR1=-1;
		heroY=canvasHeight-TILE*2-46;
		hero=new Hero(0,heroY,30,46,1,true,this);
		HeroXposOnScr=hero.xPosition=(canvasWidth>>1)-hero.width;
		if(gameLevel>2) hero.bulletNos=20;
		if(gameLevel==5){
			hero.action=Hero.CANNON_STAND; fireBallCounter=3;
			hero.yPosition=heroY=canvasHeight-TILE-44;
			camX=0; camY=map.length*TILE-canvasHeight;
			hero.update();
			return;
		}
		for(int r=0;r<map.length;r++) for(int c=0;c<map[r].length;c++)
			if(map[r][c]=='S'){ camX=c*TILE-hero.xPosition; camY=(r+1)*TILE-heroY-hero.height; }
	}

	public void run(){
		while(isRunning){
			long start=System.currentTimeMillis();
			tick(buffer.getGraphics());
			repaint(); serviceRepaints();
			try{ Thread.sleep(Math.max(10,90-(System.currentTimeMillis()-start))); }catch(Exception e){}
		}
	}

	protected void paint(Graphics g){
		if(buffer!=null) g.drawImage(buffer,0,0,0);
	}

	/** One game tick: input, the hero, the camera, the map's flags, spawning, then drawing, which updates the rest. */
	void tick(Graphics g){
		try{
			readKeys();
			if(currPage==9 || (currPage==18 && gameLevel==5)){
				if(shutterY>=shutterMaxY && haveKeyPressed(256)){
					if(currPage==18) gameLevel=1;
					life=100; score=0; startLevel();
				}
			}else{
				if(gameLevel==5 && currPage==PLAY) updateCannon();
				hero.update();
				if(gameLevel!=5) moveCamera();
			}
			spawnInView();
			if(life<=0 && hero.action!=Hero.DIE && currPage==PLAY){ hero.action=Hero.DIE; hero.frame=0; hero.frameCtr=0;}
			if(currPage==PLAY && (heroAt('E') || (gameLevel==5 && !haveBombers()))){
				currPage=18; shutterY=0; shutterMaxY=canvasHeight>>1;
			}
			if(lockScreen || currPage!=PLAY) shutterY=Math.min(shutterY+4,shutterMaxY);
			else shutterY=Math.max(shutterY-4,0);
			if(currPage==18 && gameLevel<5 && shutterY>=shutterMaxY){ gameLevel++; startLevel(); }
			draw(g);
		}catch(Exception e){ System.out.println("err in canvas tick>>"+e);}
	}

	/** Level 5: the direction keys move the cannon, fire shoots a shell, 2048 a fireball while any are left. */
	private void updateCannon(){
		if((haveKeyPressed(4) || haveKeyHold(4)) && hero.xPosition<canvasWidth-hero.width) hero.xPosition+=4;
		if((haveKeyPressed(64) || haveKeyHold(64)) && hero.xPosition>0) hero.xPosition-=4;
		if(haveKeyPressed(256)){
			vectorElement.addElement(new Elements(hero.xPosition+10,hero.yPosition-8,4,8,0,-8,false,23,this));
			playSound(3);
		}
		if(haveKeyPressed(2048) && fireBallCounter>0){
			fireBallCounter--;
			vectorElement.addElement(new Elements(hero.xPosition+4,hero.yPosition-16,16,16,0,-6,false,25,this));
		}
	}

	private boolean haveBombers(){
		for(int i=0;i<vectorElement.size();i++){
			elements=(Elements)vectorElement.elementAt(i);
			if(elements.type==19 || elements.type==20) return true;
		}
		return false;
	}

	/**
	 * Brings a hero that code placed (ladder, rope, soldier) back to his screen place by scrolling
	 * the world, then applies moveCamByX and moveCamByY a pixel at a time against solid tiles,
	 * and sets the flags of the hero against the map.
	 */
	private void moveCamera(){
		if(hero.action!=Hero.HANG){
			moveWorld(hero.xPosition-HeroXposOnScr,hero.yPosition-heroY);
			hero.xPosition=HeroXposOnScr; hero.yPosition=heroY;
		}
		int x=camX+hero.xPosition+4,y=camY+hero.yPosition,w=hero.width-8,h=hero.height;
		int dx=0,dy=0;
		if(!lockScreen) for(int i=Math.abs(moveCamByX),s=(moveCamByX<0)?-1:1;i>0 && !hitsTile(x+dx+s,y,w,h);i--) dx+=s;
		for(int i=Math.abs(moveCamByY),s=(moveCamByY<0)?-1:1;i>0 && !hitsTile(x+dx,y+dy+s,w,h);i--){
			if(s>0 && hero.action!=Hero.CLIMB && isOnLadderTop(x+dx,y+dy,w,h)) break;
			dy+=s;
		}
		moveWorld(dx,dy);
		moveCamByX=moveCamByY=0;
		x+=dx; y+=dy;
		isGroundTouched=hitsTile(x,y+1,w,h) || isOnLadderTop(x,y,w,h);
		isLeftSideCollided=hitsTile(x-1,y,w,h);
		isRightSideCollided=hitsTile(x+1,y,w,h);
		int cx=x+(w>>1);
		isReadyToClimb=tileAt(cx,y)=='H' || tileAt(cx,y+(h>>1))=='H' || tileAt(cx,y+h-1)=='H';
		isReadyToGetDown=isLadderTop(cx,y+h);
		ladderOffX=cx/TILE*TILE-camX;
		ladderOffY=(y+h)%TILE;
	}

	/** Scrolls the world by (dx,dy): the camera moves and every enemy and element shifts back. */
	void moveWorld(int dx,int dy){
		camX+=dx; camY+=dy;
		for(int i=0;i<vectorElement.size();i++){ elements=(Elements)vectorElement.elementAt(i); elements.xPosition-=dx; elements.yPosition-=dy; }
		for(int i=0;i<vectorElementTopLayer.size();i++){ elements=(Elements)vectorElementTopLayer.elementAt(i); elements.xPosition-=dx; elements.yPosition-=dy; }
		for(int i=0;i<vectorEnemy.size();i++){ Enemy enemy=(Enemy)vectorEnemy.elementAt(i); enemy.xPosition-=dx; enemy.yPosition-=dy; }
	}

	/** The map's tile at world pixel (x,y): solid beside and below the map, empty above it. */
	char tileAt(int x,int y){
		if(y<0) return '.';
		if(x<0 || y>=map.length*TILE || x>=map[y/TILE].length*TILE) return '#';
		return map[y/TILE][x/TILE];
	}

	/** true when a solid tile lies in the box of world pixels (x,y,w,h) */
	boolean hitsTile(int x,int y,int w,int h){
		for(int i=x;i<x+w+TILE-1;i+=TILE)
			for(int j=y;j<y+h+TILE-1;j+=TILE)
				if(tileAt(Math.min(i,x+w-1),Math.min(j,y+h-1))=='#') return true;
		return false;
	}

	private boolean isLadderTop(int x,int y){ return tileAt(x,y)=='H' && tileAt(x,y-TILE)!='H'; }

	/** the box's feet stand right on a ladder's top tile */
	private boolean isOnLadderTop(int x,int y,int w,int h){ return (y+h)%TILE==0 && isLadderTop(x+(w>>1),y+h); }

	private boolean heroAt(char tile){
		int x=camX+hero.xPosition,y=camY+hero.yPosition;
		return tileAt(x+4,y)==tile || tileAt(x+hero.width-4,y)==tile || tileAt(x+4,y+hero.height-1)==tile || tileAt(x+hero.width-4,y+hero.height-1)==tile;
	}

	/** Spawns the things of the map tiles that came into view since the last tick; at the left edge a tile counts once its left edge, where its things stand, is in view. */
	private void spawnInView(){
		int c0=Math.max(0,(camX+TILE-1)/TILE),c1=(camX+canvasWidth-1)/TILE,r0=Math.max(0,camY/TILE),r1=(camY+canvasHeight-1)/TILE;
		for(int r=r0;r<=r1 && r<map.length;r++)
			for(int c=c0;c<=c1 && c<map[r].length;c++)
				if(c<viewC0 || c>viewC1 || r<viewR0 || r>viewR1) spawn(c,r);
		viewC0=c0; viewC1=c1; viewR0=r0; viewR1=r1;
	}

	private void spawn(int c,int r){
		char ch=map[r][c];
		int type=ENEMY_CHARS.indexOf(ch),x=c*TILE-camX,y=r*TILE-camY;
		if(type>=0){
			int f=enemyFramePos[type]*4,w=enemyClipping[f+2],h=enemyClipping[f+3];
			y=(type==10)?-h:(type==0 || type==11)?y:y+TILE-h;
			vectorEnemy.addElement(new Enemy(x,y,w,h,-1,enemyHitLimit[type],type,(type<8)?type:type-1,type,this,c,r,ch));
			map[r][c]='.';
			return;
		}
		type=ELE_CHARS.indexOf(ch);
		if(type<0 || ch=='.') return;
		int w=eleSize[type*2],h=eleSize[type*2+1];
		// a rope or trap still there from the last time its tile was in view stays the only one
		for(int i=0;i<vectorElement.size();i++){ elements=(Elements)vectorElement.elementAt(i); if(elements.type==type && elements.xPosition==x && elements.yPosition==y+TILE-h) return; }
		vectorElement.addElement(new Elements(x,y+TILE-h,w,h,(type==9)?random(0,1):eleVel[type*2],eleVel[type*2+1],false,type,this));
		if(REPEAT_CHARS.indexOf(ch)<0) map[r][c]='.';
	}

	/** Draws the map, the elements, the enemies, the hero, the top layer, the shutter and the score and life. */
	private void draw(Graphics g){
		g.setColor(0x6080C0); g.fillRect(0,0,canvasWidth,canvasHeight);
		for(int r=Math.max(0,camY/TILE);r<map.length && r*TILE-camY<canvasHeight;r++)
			for(int c=Math.max(0,camX/TILE);c<map[r].length && c*TILE-camX<canvasWidth;c++){
				int i="#HE".indexOf(map[r][c]);
				if(i<0) continue;
				g.setColor(tileColors[i]);
				if(i==1){ g.fillRect(c*TILE-camX+4,r*TILE-camY,3,TILE); g.fillRect(c*TILE-camX+21,r*TILE-camY,3,TILE); g.fillRect(c*TILE-camX+4,r*TILE-camY+12,20,3);}
				else g.fillRect(c*TILE-camX,r*TILE-camY,TILE,TILE);
			}
		for(int i=0;i<vectorElement.size();i++){
			elements=(Elements)vectorElement.elementAt(i);
			elements.draw(g);
			// fire (17) that touches solid ground stops there and spreads
			if(elements.type==17 && !elements.collided && hitsTile(camX+elements.xPosition,camY+elements.yPosition,elements.width,elements.height)){
				elements.collided=true;
				elements.yPosition=(camY+elements.yPosition+elements.height)/TILE*TILE-camY-elements.height;
			}
			// a hero in the air takes a rope by its free end
			if(elements.type==0 && !elements.collided && (hero.action==Hero.JUMP || hero.action==Hero.HIGHJUMP || hero.action==Hero.FALL)
					&& intersectsOfSprites(hero.xPosition,hero.yPosition,hero.width,hero.height,elements.xEnd-4,elements.yEnd-4,8,8)){
				elements.collided=true; hero.action=Hero.HANG; hero.frame=0; hero.xVel=0;
			}
		}
		for(int i=0;i<vectorEnemy.size();i++) ((Enemy)vectorEnemy.elementAt(i)).draw(g);
		hero.draw(g);
		for(int i=0;i<vectorElementTopLayer.size();i++) ((Elements)vectorElementTopLayer.elementAt(i)).draw(g);
		for(int i=vectorElement.size()-1;i>=0;i--) if(((Elements)vectorElement.elementAt(i)).hidden) vectorElement.removeElementAt(i);
		for(int i=vectorElementTopLayer.size()-1;i>=0;i--) if(((Elements)vectorElementTopLayer.elementAt(i)).hidden) vectorElementTopLayer.removeElementAt(i);
		for(int i=vectorEnemy.size()-1;i>=0;i--) if(((Enemy)vectorEnemy.elementAt(i)).hidden) vectorEnemy.removeElementAt(i);
		g.setColor(0x000000);
		g.fillRect(0,0,canvasWidth,shutterY);
		g.fillRect(0,canvasHeight-shutterY,canvasWidth,shutterY);
		g.setColor(0xFFFFFF);
		g.drawString("Score "+score+"  Life "+life+((gameLevel==5)?"  Fire "+fireBallCounter:(hero.bulletNos>0)?"  Gun "+hero.bulletNos:""),2,2,Graphics.TOP|Graphics.LEFT);
		if(shutterY>=shutterMaxY && (currPage==9 || (currPage==18 && gameLevel==5))){
			g.drawString((currPage==9)?"GAME OVER":"YOU WIN",canvasWidth>>1,(canvasHeight>>1)-20,Graphics.TOP|Graphics.HCENTER);
			g.drawString("Score "+score+" - press fire",canvasWidth>>1,canvasHeight>>1,Graphics.TOP|Graphics.HCENTER);
		}
	}

	public boolean isInView(int x,int y,int w,int h){
		return intersectsOfSprites(x,y,w,h,0,0,canvasWidth,canvasHeight);
	}

	public static boolean intersectsOfSprites(int x1,int y1,int w1,int h1,int x2,int y2,int w2,int h2){
		return x1<x2+w2 && x2<x1+w1 && y1<y2+h2 && y2<y1+h1;
	}

	/** a random whole number from min to max, both included */
	public static int random(int min,int max){
		return min+rnd.nextInt(max-min+1);
	}

	/** sine of deg degrees, scaled by 255 */
	public static int sin(int deg){ return (int)Math.floor(Math.sin(Math.toRadians(deg))*255+0.5); }

	/** cosine of deg degrees, scaled by 255 */
	public static int cos(int deg){ return (int)Math.floor(Math.cos(Math.toRadians(deg))*255+0.5); }

	/** Plays effect id, the sound /sndID.wav, through a new player each time (the host closes a player when its sound ends); a failure prints and is swallowed. */
	public void playSound(int id){
		try{
			Manager.createPlayer(getClass().getResourceAsStream("/snd"+id+".wav"),"audio/x-wav").start();
		}catch(Exception e){ System.out.println("Error in playSound "+id+" :"+e);}
	}

	//****** keys: bits 1 up, 2 up-right, 4 right, 16 down, 64 left, 128 up-left, 256 fire, 2048 gun
	private int keyBits(int keyCode){
		if(keyCode>=KEY_NUM0 && keyCode<=KEY_NUM9) return digitKeys[keyCode-KEY_NUM0];
		if(keyCode==KEY_STAR || keyCode==KEY_POUND) return 2048;
		try{
			switch(getGameAction(keyCode)){
				case UP: return 1;
				case RIGHT: return 4;
				case DOWN: return 16;
				case LEFT: return 64;
				case FIRE: return 256;
				case GAME_A: return 2048;
			}
		}catch(Exception e){}
		return 0;
	}

	protected void keyPressed(int keyCode){
		int k=keyBits(keyCode);
		keyDown|=k; keyPressLatch|=k;
	}

	protected void keyReleased(int keyCode){
		int k=keyBits(keyCode);
		keyDown&=~k; keyReleaseLatch|=k;
	}

	/** Takes this tick's keys: pressed and released since the last tick, held since before it, pressed twice within 8 ticks. */
	private static void readKeys(){
		keyPressedBits=keyPressLatch; keyReleasedBits=keyReleaseLatch;
		keyHoldBits=keyDown & lastDown & ~keyPressLatch;
		keyDoubleBits=0;
		for(int i=0;i<12;i++){
			if((keyPressedBits & (1<<i))==0) continue;
			if(lastPressTick[i]>0 && tickCount-lastPressTick[i]<8) keyDoubleBits|=1<<i;
			lastPressTick[i]=tickCount;
		}
		lastDown=keyDown; keyPressLatch=keyReleaseLatch=0; tickCount++;
	}

	public static boolean haveKeyPressed(int key){ return (keyPressedBits & key)!=0; }
	public static boolean haveKeyHold(int key){ return (keyHoldBits & key)!=0; }
	public static boolean haveKeyReleased(int key){ return (keyReleasedBits & key)!=0; }
	public static boolean haveKeyDoublePressed(int key){ return (keyDoubleBits & key)!=0; }

	private static int tileColors[]={0x7A5230,0xC89040,0x30C040};

	/** width and height of the map's elements, by type */
	private static byte eleSize[]={ 8,8, 0,0,0,0,0,0,0,0, 20,20, 20,20, 28,6, 0,0, 20,20, 28,28, 20,14, 20,20, 0,0, 28,14, 0,0,0,0,0,0,0,0, 28,20, 30,20 };
	/** start xVel and yVel of the map's elements, by type; a stone's xVel (its look) is random */
	private static byte eleVel[]={ 1,0, 0,0,0,0,0,0,0,0, 0,0, -4,0, 0,0, 0,0, 0,6, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0,0,0,0,0,0,0, 0,0, 0,0 };

	//****** effClip and obsEleClip: 6 values an entry, source x, y, width, height, then x and y draw offsets
	public static short effClip[]={ 0,0,6,2,0,0,  6,0,4,2,0,0,  10,0,4,2,0,0,  14,0,3,2,0,0,  20,0,12,8,0,0,
			32,0,20,6,0,0,  52,0,20,6,0,0,  72,0,20,6,0,0,  92,0,10,10,0,0,
			0,10,16,16,0,0,  16,10,20,20,0,0,  36,10,24,24,0,0,  60,10,28,28,0,0,
			88,10,4,4,0,0,  92,10,4,4,0,0,  96,10,3,3,0,0,  100,10,20,14,0,0,  100,10,20,14,0,2,  100,10,20,14,0,4,
			0,0,1,1,0,0,  120,10,20,20,0,0,  140,10,10,10,0,0,  150,10,14,14,0,0,  164,10,18,18,0,0,
			0,40,8,8,-4,-4,  8,40,10,10,-5,-5,  20,40,9,8,0,0,
			30,40,6,6,0,0,  36,40,8,8,0,0,  44,40,10,10,0,0,  54,40,12,12,0,0,
			66,40,4,8,0,0,  70,40,16,16,0,0,  140,40,16,16,0,0 };
	public static short obsEleClip[]={ 0,0,28,6,0,0,  28,0,14,10,-14,-10,  28,0,14,20,-14,-20,  28,0,14,30,-14,-30,  28,0,14,14,-14,-14,
			56,0,20,20,4,4,  56,0,24,24,2,2,  56,0,28,28,0,0,  56,0,20,20,4,4,
			0,30,20,20,0,0,  0,30,20,18,0,2,  0,30,20,16,0,4,
			0,0,1,1,0,0,  0,0,1,1,0,0,  0,0,1,1,0,0,  0,0,1,1,0,0,
			20,30,20,20,0,0,  40,30,22,18,0,0,  62,30,24,24,-2,-2,
			0,52,28,14,0,0,  0,0,1,1,0,0,  0,0,1,1,0,0,  0,0,1,1,0,0,  0,0,1,1,0,0,  0,0,1,1,0,0,  30,52,28,16,0,0,
			0,70,14,14,0,0,  14,70,14,14,0,0,  28,70,14,14,0,0,  42,70,14,14,0,0,
			0,86,28,20,0,0,  0,86,30,20,0,0,  80,106,30,24,0,0 };

	//****** enemy frames: enemyFramePos by actionFrmPtr (the enemy type; 7 and 8 share one sheet and range)
	public static byte enemyFramePos[]={ 0,7,13,19,27,35,41,47,47,61,68,73 };
	public static short enemyClipping[]={ 0,0,30,40,  30,0,30,40,  60,0,30,40,  90,0,30,40,  120,0,30,40,  150,0,30,40,  180,0,30,40,
			0,0,30,46,  30,0,30,46,  60,0,46,46,  106,0,30,46,  136,0,30,46,  166,0,30,46,
			0,0,32,46,  32,0,32,46,  64,0,32,46,  96,0,32,46,  128,0,32,46,  160,0,32,46,
			0,0,32,46,  32,0,32,46,  64,0,32,46,  96,0,32,46,  128,0,32,46,  160,0,48,46,  208,0,32,46,  240,0,32,46,
			0,0,32,46,  32,0,32,46,  64,0,32,46,  96,0,32,46,  128,0,48,46,  176,0,48,46,  224,0,32,46,  256,0,32,46,
			0,0,32,46,  32,0,32,46,  64,0,48,46,  112,0,32,46,  144,0,32,46,  176,0,32,46,
			0,0,32,46,  32,0,32,46,  64,0,32,46,  96,0,48,46,  144,0,32,46,  176,0,32,46,
			0,0,34,50,  34,0,34,50,  68,0,34,50,  102,0,34,50,  136,0,50,50,  186,0,34,50,  220,0,34,50,  254,0,34,50,  288,0,50,50,  338,0,50,50,  388,0,34,50,  422,0,34,50,  456,0,34,50,  490,0,34,50,
			0,0,28,40,  28,0,28,40,  56,0,28,40,  84,0,44,40,  128,0,28,40,  156,0,28,40,  184,0,28,40,
			0,0,32,44,  32,0,48,44,  80,0,32,44,  112,0,32,44,  144,0,32,44,
			0,0,24,20,  24,0,24,20,  48,0,24,20,  72,0,24,20,  96,0,24,20,  120,0,24,20,  144,0,24,20 };
	/** facing right the frames are drawn mirrored from their left edge, so no offset is needed */
	public static byte enemyPlacingRt[]=new byte[80*2];
	/** facing left a wide attack frame reaches out 16 px to the left */
	public static byte enemyPlacingLf[]={ 0,0, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0,
			0,0, 0,0, -16,0, 0,0, 0,0, 0,0,
			0,0, 0,0, 0,0, 0,0, 0,0, 0,0,
			0,0, 0,0, 0,0, 0,0, 0,0, -16,0, 0,0, 0,0,
			0,0, 0,0, 0,0, 0,0, -16,0, -16,0, 0,0, 0,0,
			0,0, 0,0, -16,0, 0,0, 0,0, 0,0,
			0,0, 0,0, 0,0, -16,0, 0,0, 0,0,
			0,0, 0,0, 0,0, 0,0, -16,0, 0,0, 0,0, 0,0, -16,0, -16,0, 0,0, 0,0, 0,0, 0,0,
			0,0, 0,0, 0,0, -16,0, 0,0, 0,0, 0,0,
			0,0, -16,0, 0,0, 0,0, 0,0,
			0,0, 0,0, 0,0, 0,0, 0,0, 0,0, 0,0 };
}
