/*
 * Checks that playSound hands the sound system the whole decoded effect, using a proxied mixer and
 * clip that record what they are given. Opening the clip with a stream copies that stream into
 * held, and starting it moves held into heard. Each byte count heard is compared with the size
 * read straight from the snd resource. The test also checks that nothing in out reports an error
 * in playSound.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

import org.junit.Test;

/** playSound plays the effect it is given, heard through a sound device that records. */
public class SoundTest extends Play {
	/**
	 * heard gathers every byte that started clips played; held is what the clip holds between open
	 * and close.
	 */
	static ByteArrayOutputStream heard=new ByteArrayOutputStream(),held=new ByteArrayOutputStream();
	/**
	 * The latest listener added to the clip; start sends it STOP at once, as a real clip does at
	 * its end.
	 */
	static LineListener listener;

	/** A sound device for the tests: one mixer whose clip, like a real one, plays the sound it holds, says STOP at its end, and holds nothing once closed. */
	public static class Speaker extends MixerProvider {
		static Mixer.Info info=new Mixer.Info("test speaker","tests","records","1"){};
		/**
		 * Only open with an AudioInputStream keeps data, reading the stream to its end; every call
		 * returns the zero value of its return type.
		 */
		static Object clip=Proxy.newProxyInstance(Speaker.class.getClassLoader(),new Class[]{Clip.class},(p,m,a)->{
			if(m.getName().equals("open") && a!=null && a[0] instanceof AudioInputStream){
				byte b[]=new byte[4096];
				for(int n=((AudioInputStream)a[0]).read(b);n>0;n=((AudioInputStream)a[0]).read(b)) held.write(b,0,n);
			}
			if(m.getName().equals("addLineListener")) listener=(LineListener)a[0];
			if(m.getName().equals("close")) held.reset();
			if(m.getName().equals("start")){
				held.writeTo(heard);
				listener.update(new LineEvent((Line)p,LineEvent.Type.STOP,0));
			}
			return zero(m.getReturnType());
		});
		/**
		 * Claims support only for DataLine.Info requests and hands out the one clip for any line;
		 * getSourceLineInfo without arguments lists a single Clip line.
		 */
		static Object mixer=Proxy.newProxyInstance(Speaker.class.getClassLoader(),new Class[]{Mixer.class},(p,m,a)->{
			switch(m.getName()){
				case "isLineSupported": return a[0] instanceof DataLine.Info;
				case "getLine": return clip;
				case "getMixerInfo": return info;
				case "getSourceLineInfo": return (a==null)?new Line.Info[]{new Line.Info(Clip.class)}:new Line.Info[0];
				case "getTargetLineInfo": return new Line.Info[0];
				default: return zero(m.getReturnType());
			}
		});
		/**
		 * Default result for proxy calls that nothing handles: false, 0, 0L or 0f for those
		 * primitives, null for all other types.
		 */
		static Object zero(Class<?> t){
			if(t==boolean.class) return Boolean.FALSE;
			if(t==int.class) return Integer.valueOf(0);
			if(t==long.class) return Long.valueOf(0);
			return (t==float.class)?(Object)Float.valueOf(0):null;
		}
		public Mixer.Info[] getMixerInfo(){ return new Mixer.Info[]{info}; }
		public Mixer getMixer(Mixer.Info i){ return (Mixer)mixer; }
	}

	/**
	 * Clears the recording, plays the effect and returns how many bytes reached the clip's start.
	 */
	private int heardOf(int id) throws Exception {
		heard.reset();
		started.playSound(id);
		return heard.size();
	}

	/**
	 * Expected size is frames times bytes per frame, so 1000 frames of 16-bit mono give 2000
	 * bytes. The buffered stream supplies the mark and reset that AudioSystem needs.
	 */
	private int bytesOf(int id) throws Exception {
		AudioInputStream s=AudioSystem.getAudioInputStream(new java.io.BufferedInputStream(getClass().getResourceAsStream("/snd"+id+".wav")));
		return (int)s.getFrameLength()*s.getFormat().getFrameSize();
	}

	@Test public void playSoundPlaysTheEffectItIsGiven() throws Exception {
		host();
		assertEquals(bytesOf(3),heardOf(3));
		assertEquals(bytesOf(10),heardOf(10));
		// Passes only if close emptied held since the last play; otherwise earlier bytes would add
		// to the count.
		assertEquals("the same effect again",bytesOf(3),heardOf(3));
		assertFalse(out.toString().contains("Error in playSound"));
	}
}
