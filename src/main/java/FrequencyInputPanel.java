/*
 * Builds a two-scrollbar frequency selector. Each move of either bar, or of the four arrow buttons
 * laid over their ends, becomes a value in Hz that is written to the shared Trans_State, after
 * which its ignition method is called. The coarse bar slider2 picks a band and a step within it,
 * the fine bar slider1 adds a smaller offset inside that step, and lab1 shows the result scaled to
 * Hz, kHz, MHz or GHz. Coarse changes reset the fine bar to 0 and disable it at the 200 GHz top.
 * Fine changes recompute from both bar values and leave slider2 alone.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * Registers itself as the listener on both scrollbars and all four arrow buttons, so both listener
 * methods share the same band arithmetic.
 */
public class FrequencyInputPanel extends Panel
    implements AdjustmentListener, ActionListener {
  
  /**
   * Shared model that receives each computed frequency; it also supplies frequency_maximum for the
   * top of the coarse bar.
   */
  private Trans_State state;  
  
  private static final Color bgcolor = Color.white;
  private static final Font labfont = TheFonts.sanSerif12;
  private static final Font normalfont = TheFonts.sanSerif14;
  /**
   * slider2 can reach exactly this value because its maximum is ScrollMax+1 with a visible amount
   * of 1.
   */
  public int ScrollMax = 4990;

  public int offset = 20;

  private Label titlelabel;
  private Label lab1,lab2,lab3,lab4,lab5,lab6,lab7,
                ulab1,ulab2,ulab3,ulab4,ulab5,ulab6;
  public TextField text1,text2,text3,text4,text5,text6,text7,text8;
  public Scrollbar slider1, slider2, slider3, slider5;
  public Checkbox ch1, ch2, ch3, cg1, cg2, cg3, cg4, cg5, cg6;
  public CheckboxGroup cgrp, cgauge;
  public Button b1, b2, b3, b5, b2a, b2b, b3a, b3b, bupdate; 
  public Panel ps1, ps2;
  
  public FrequencyInputPanel(Trans_State state) {		
    setLayout(null); 
    setBackground(bgcolor);
    this.state = state;
        
    // SLIDERS INITIALIZATION
    setFont(labfont);

    // Values 0..ScrollMax map to bands: 0 is 1 Hz, 1 to 999 are that many Hz, 1000 is 1 kHz, 1001
    // to 1999 are (v-1000) kHz, 2000 is 1 MHz, 2001 to 2999 are (v-2000) MHz, 3000 is 1 GHz, and
    // 3001 to 4990 climb in 0.1 GHz steps, e.g. 3500 gives 500*1e8 + 1e9 = 51 GHz and 4990 gives
    // 200 GHz.
    slider2 = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, ScrollMax+1);
    // Starts at 3000 so the bar agrees with the initial "f = 1.0 GHz" label.
    slider2.setValue(3000);
    // Fine values run 0..999 with a step of 0.001 Hz, 1 Hz, 1 kHz or 100 kHz depending on the
    // band, so 999 steps always stay below one coarse step, e.g. 999*100 kHz = 99.9 MHz < 100 MHz.
    slider1 = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, 1000);
    slider1.setValue(0);     
      
    b2a = new Button("<");
    b2a.setBackground(bgcolor);
    b2b = new Button(">");
    b2b.setBackground(bgcolor);
    b3a = new Button("<");
    b3a.setBackground(bgcolor);
    b3b = new Button(">");
    b3b.setBackground(bgcolor);     

    // The buttons are added before the sliders, and AWT draws earlier-added children on top, so
    // the arrow buttons cover the scrollbars' ends.
    add(b2a);	add(b2b);	add(b3a);	add(b3b);
    add(slider2);	add(slider1);
    
    
    lab1 = new Label("f = 1.0 GHz",Label.LEFT);
		add(lab1);
		lab1.setBounds(10, 10, 105, 16);
    lab2 = new Label("frequency", Label.LEFT);
		lab2.setBounds(520, 7, 80, 20);
		lab3 = new Label("[ range: 1.0 Hz to 200.0 GHz ]", Label.LEFT);
		lab3.setBounds(450, 18, 200, 15);

    // Both bars share x and width so the rows line up, with slider2 at y 3 and slider1 directly
    // below at y 19.
    slider2.setBounds(120, 3, 383, 15); 
    slider1.setBounds(120, 19, 383, 15);
    // A click in the trough moves the coarse bar 10 steps, e.g. from 3000 to 3010, which is 1 GHz
    // to 2 GHz.
    slider2.setBlockIncrement(10); 
    slider2.setBackground(new Color(245,255,235));
    slider1.setBackground(Color.white);
    
    b2a.setBounds(120, 3, 14, 15);
    b2b.setBounds(489, 3, 14, 15);
    b3a.setBounds(120, 19, 14, 15);	
    b3b.setBounds(489, 19, 14, 15);
    
    slider2.addAdjustmentListener(this); 
    slider1.addAdjustmentListener(this); 

    b2a.addActionListener(this); 	
    b2b.addActionListener(this); 
    b3a.addActionListener(this); 	
    b3b.addActionListener(this); 


    // Added after the sliders so it lies beneath them; it is one pixel larger on every side
    // (119..504 by 2..35), so it shows as a thin black frame around both bars.
    Panel pslide = new Panel();
    pslide.setBackground(Color.black);
    pslide.setBounds(119, 2, 385, 33);          
    add(pslide);

    // No listener is attached to it in this class; because the field is public, another class can
    // register one.
    bupdate = new Button("Instructions");
    bupdate.setBackground(new java.awt.Color(240,240,255));
    this.add(bupdate);		
    int buttonx = 520;
    int buttony = 7;
    int buttonwide = 90;
    int buttonheight = 22;
    bupdate.setBounds(buttonx, buttony, buttonwide, buttonheight);
    // ps7 and ps8 are added after the button and grow by 1 and 2 pixels per side, giving a
    // light-gray inner and black outer border around it.
    Panel ps7 = new Panel();
    ps7.setBackground(Color.lightGray);
    add(ps7);
    ps7.setBounds(buttonx-1,buttony-1,buttonwide+2,buttonheight+2);
    Panel ps8 = new Panel();
    ps8.setBackground(Color.black);
    add(ps8);
    ps8.setBounds(buttonx-2,buttony-2,buttonwide+4,buttonheight+4);

    
	}

	/**
	 * Draws nothing itself; every visible element is an AWT child component that paints itself.
	 */
	public void paint(Graphics g) {
	}


  // HANDLE FREQUENCY BUTTONS	  
  public void actionPerformed(ActionEvent evt) {
    // Scrollbar.setValue fires no AdjustmentEvent, so each button repeats the frequency
    // calculation itself. setValue clamps out-of-range values, so "<" at 0 leaves slider1 at 0.
    // The fine buttons, like slider1, do nothing while the frequency is pinned at the top.
    if (evt.getSource() == b3a && slider1.isEnabled()) {
      slider1.setValue(slider1.getValue()-1);

      // Exactly one of the eight band tests below matches any slider2 value from 0 to ScrollMax,
      // and since they are separate ifs their order does not matter.
      if (slider2.getValue() == 0) {
        state.frequency = slider2.getValue() + 1.0 + slider1.getValue()*.001;
        lab1.setText("f = " + MaestroA.rounder(state.frequency, 6) + " Hz");
      } 
      if (slider2.getValue() < 1000 && slider2.getValue() > 0) {
        state.frequency = slider2.getValue() + slider1.getValue()*.001;
        lab1.setText("f = " + MaestroA.rounder(state.frequency, 6) + " Hz");
      }
      if (slider2.getValue() == 1000) {
        // At the kHz band start, slider1 = 250 gives 1000 + 250 = 1250 Hz, shown as 1.25 kHz.
        state.frequency = (slider2.getValue() - 1000)*1000 + 1000 + slider1.getValue();
        lab1.setText("f = " + MaestroA.rounder(state.frequency/1000.0, 6) + " kHz");
      }	
      if (slider2.getValue() < 2000 && slider2.getValue() > 1000) {
        // Example: slider2 = 1250 and slider1 = 300 give 250*1000 + 300 = 250300 Hz, shown as
        // 250.3 kHz.
        state.frequency = (slider2.getValue() - 1000)*1000 + slider1.getValue();
        lab1.setText("f = " + MaestroA.rounder(state.frequency/1000.0, 6) + " kHz");
      }	
      if (slider2.getValue() == 2000) {
        state.frequency = (slider2.getValue() - 2000)*1000000.0 + 1000000.0 + slider1.getValue()*1000.0;
        lab1.setText("f = " + MaestroA.rounder(state.frequency/1000000.0, 6) + " MHz");
      }	
      if (slider2.getValue() > 2000 && slider2.getValue() < 3000) {
        state.frequency = (slider2.getValue() - 2000)*1000000.0 + slider1.getValue()*1000.0;
        lab1.setText("f = " + MaestroA.rounder(state.frequency/1000000.0, 6) + " MHz");
      }	
      if (slider2.getValue() == 3000) {
        // At exactly 3000 the coarse term is 0, so the value is 1 GHz plus the fine offset in 100
        // kHz steps.
        state.frequency = (slider2.getValue() - 3000)*1000000000.0 + 1000000000.0 + slider1.getValue()*100000.0;
        lab1.setText("f = " + MaestroA.rounder(state.frequency/1000000000.0, 6) + " GHz");
      }	
      if (slider2.getValue() > 3000 && slider2.getValue() <= ScrollMax) {
        // Example: slider2 = 3500 and slider1 = 20 give 500*1e8 + 1e9 + 20*1e5 = 51.002 GHz.
        state.frequency = (slider2.getValue() - 3000)*100000000.0 + 1000000000.0 + slider1.getValue()*100000.0;
        lab1.setText("f = " + MaestroA.rounder(state.frequency/1000000000.0, 6) + " GHz");
      }	
      // Called only after state.frequency has been written, so it acts on the new value.
      state.ignition();
    }

    else if (evt.getSource() == b3b && slider1.isEnabled()) {
      // Same computation as the b3a branch, one step up; at 999 setValue clamps, so the frequency
      // is recomputed unchanged.
      slider1.setValue(slider1.getValue()+1);

      if (slider2.getValue() == 0) {
        state.frequency = slider2.getValue() + 1.0 + slider1.getValue()*.001;
        lab1.setText("f = " + MaestroA.rounder(state.frequency, 6) + " Hz");
      } 
      if (slider2.getValue() < 1000 && slider2.getValue() > 0) {
        state.frequency = slider2.getValue() + slider1.getValue()*.001;
        lab1.setText("f = " + MaestroA.rounder(state.frequency, 6) + " Hz");
      }
      if (slider2.getValue() == 1000) {
        state.frequency = (slider2.getValue() - 1000)*1000 + 1000 + slider1.getValue();
        lab1.setText("f = " + MaestroA.rounder(state.frequency/1000.0, 6) + " kHz");
      }	
      if (slider2.getValue() < 2000 && slider2.getValue() > 1000) {
        state.frequency = (slider2.getValue() - 1000)*1000 + slider1.getValue();
        lab1.setText("f = " + MaestroA.rounder(state.frequency/1000.0, 6) + " kHz");
      }	
      if (slider2.getValue() == 2000) {
        state.frequency = (slider2.getValue() - 2000)*1000000.0 + 1000000.0 + slider1.getValue()*1000.0;
        lab1.setText("f = " + MaestroA.rounder(state.frequency/1000000.0, 6) + " MHz");
      }	
      if (slider2.getValue() > 2000 && slider2.getValue() < 3000) {
        state.frequency = (slider2.getValue() - 2000)*1000000.0 + slider1.getValue()*1000.0;
        lab1.setText("f = " + MaestroA.rounder(state.frequency/1000000.0, 6) + " MHz");
      }
      if (slider2.getValue() == 3000) {
        state.frequency = (slider2.getValue() - 3000)*1000000000.0 + 1000000000.0 + slider1.getValue()*100000.0;
        lab1.setText("f = " + MaestroA.rounder(state.frequency/1000000000.0, 6) + " GHz");
      }	
      if (slider2.getValue() > 3000 && slider2.getValue() <= ScrollMax) {
        state.frequency = (slider2.getValue() - 3000)*100000000.0 + 1000000000.0 + slider1.getValue()*100000.0;
        lab1.setText("f = " + MaestroA.rounder(state.frequency/1000000000.0, 6) + " GHz");
      }	
      state.ignition();
    }		

    else if (evt.getSource() == b2a) {
      // Coarse step down; the fine offset is cleared so the value lands exactly on a band step,
      // and at 0 the clamp holds slider2 at 1 Hz.
      slider2.setValue(slider2.getValue()-1);
      slider1.setValue(0);

      if (state.frequency >= 1000000000) {
        slider2.setBlockIncrement(10);
      }
      else {
        slider2.setBlockIncrement(10);				
      }
      // Only ScrollMax itself passes this test, since setValue caps slider2 there; the top value
      // comes from state.frequency_maximum rather than the formula, and the fine bar is disabled
      // so no offset is added to it.
      if (slider2.getValue() >= ScrollMax) {
        state.frequency = state.frequency_maximum;
        lab1.setText("f = 200.0 GHz");
        slider1.setEnabled(false);
      }
      else {
        // Re-enabled for any lower value, undoing the disable applied at the top.
        slider1.setEnabled(true);		        
        if (slider2.getValue() == 0) {
          state.frequency = 1.0;
          lab1.setText("f = 1.0 Hz"); 
        } 
        if (slider2.getValue() < 1000 && slider2.getValue() > 0) {
          // The coarse formulas here have no fine term because slider1 was just reset to 0, and
          // the labels round to 3 places instead of 6.
          state.frequency = slider2.getValue();
          lab1.setText("f = " + MaestroA.rounder(state.frequency, 3) + " Hz");
        }
        if (slider2.getValue() == 1000) {
          state.frequency = 1000.0;
          lab1.setText("f = 1.0 kHz");
        }	
        if (slider2.getValue() < 2000 && slider2.getValue() > 1000) {
          state.frequency = (slider2.getValue() - 1000)*1000.0;
          lab1.setText("f = " + MaestroA.rounder(state.frequency/1000.0, 3) + " kHz");
        }	
        if (slider2.getValue() == 2000) {
          state.frequency = 1000000.0;
          lab1.setText("f = 1.0 MHz");
        }	
        if (slider2.getValue() > 2000 && slider2.getValue() < 3000) {
          state.frequency = (slider2.getValue() - 2000)*1000000.0;
          lab1.setText("f = " + MaestroA.rounder(state.frequency/1000000.0, 3) + " MHz");
        }				
        if (slider2.getValue() == 3000) {
          state.frequency = 1000000000.0;
          lab1.setText("f = 1.0 GHz");
        }	
        if (slider2.getValue() > 3000 && slider2.getValue() <= ScrollMax) {
          state.frequency = (slider2.getValue() - 3000)*100000000.0 + 1000000000.0;
          lab1.setText("f = " + MaestroA.rounder(state.frequency/1000000000.0, 3) + " GHz");
        }	

      }                             
      state.ignition();	
    }		

    else if (evt.getSource() == b2b) {
      // Mirror of the b2a branch one step up; from 4989 this reaches ScrollMax and pins the value
      // at 200 GHz.
      slider2.setValue(slider2.getValue()+1);
      slider1.setValue(0);

      if (state.frequency >= 1000000000) {
        slider2.setBlockIncrement(10);
      }
      else {
        slider2.setBlockIncrement(10);				
      }
      if (slider2.getValue() >= ScrollMax) {
        state.frequency = state.frequency_maximum;
        lab1.setText("f = 200.0 GHz");
        slider1.setEnabled(false);
      }
      else {
        slider1.setEnabled(true);		        
        if (slider2.getValue() == 0) {
          state.frequency = 1.0;
          lab1.setText("f = 1.0 Hz"); 
        }
        if (slider2.getValue() < 1000 && slider2.getValue() > 0) {
          state.frequency = slider2.getValue();
          lab1.setText("f = " + MaestroA.rounder(state.frequency, 3) + " Hz");
        }
        if (slider2.getValue() == 1000) {
          state.frequency = 1000.0;
          lab1.setText("f = 1.0 kHz");
        }	
        if (slider2.getValue() < 2000 && slider2.getValue() > 1000) {
          state.frequency = (slider2.getValue() - 1000)*1000.0;
          lab1.setText("f = " + MaestroA.rounder(state.frequency/1000.0, 3) + " kHz");
        }	
        if (slider2.getValue() == 2000) {
          state.frequency = 1000000.0;
          lab1.setText("f = 1.0 MHz");
        }	
        if (slider2.getValue() > 2000 && slider2.getValue() < 3000) {
          state.frequency = (slider2.getValue() - 2000)*1000000.0;
          lab1.setText("f = " + MaestroA.rounder(state.frequency/1000000.0, 3) + " MHz");
        }				
        if (slider2.getValue() == 3000) {
          state.frequency = 1000000000.0;
          lab1.setText("f = 1.0 GHz");
        }	
        if (slider2.getValue() > 3000 && slider2.getValue() <= ScrollMax) {
          state.frequency = (slider2.getValue() - 3000)*100000000.0 + 1000000000.0;
          lab1.setText("f = " + MaestroA.rounder(state.frequency/1000000000.0, 3) + " GHz");
        }
      }                             
      state.ignition();	
    }		
  }

  public void adjustmentValueChanged(AdjustmentEvent evt)	{
    if (evt.getSource() == slider2) {
      // Zeroed because the coarse formulas below ignore slider1; otherwise the fine bar would show
      // an offset the frequency does not include, and the next fine move would suddenly add it.
      slider1.setValue(0);
      if (state.frequency >= 1000000000) {
        slider2.setBlockIncrement(10);
      }
      else {
        slider2.setBlockIncrement(10);				
      }
      // Reached by dragging or paging to the end, with the same pin-to-maximum handling as the b2a
      // and b2b branches.
      if (slider2.getValue() >= ScrollMax) {
        state.frequency = state.frequency_maximum;
        lab1.setText("f = 200.0 GHz");
        slider1.setEnabled(false);
      }
      else {
        slider1.setEnabled(true);		        
        if (slider2.getValue() == 0) {
          state.frequency = 1.0;
          lab1.setText("f = 1.0 Hz"); 
        }
        if (slider2.getValue() < 1000 && slider2.getValue() > 0) {
          state.frequency = slider2.getValue();
          lab1.setText("f = " + MaestroA.rounder(state.frequency, 3) + " Hz");
        }
        if (slider2.getValue() == 1000) {
          state.frequency = 1000.0;
          lab1.setText("f = 1.0 kHz");
        }	
        if (slider2.getValue() < 2000 && slider2.getValue() > 1000) {
          state.frequency = (slider2.getValue() - 1000)*1000.0;
          lab1.setText("f = " + MaestroA.rounder(state.frequency/1000.0, 3) + " kHz");
        }	
        if (slider2.getValue() == 2000) {
          state.frequency = 1000000.0;
          lab1.setText("f = 1.0 MHz");
        }	
        if (slider2.getValue() > 2000 && slider2.getValue() < 3000) {
          state.frequency = (slider2.getValue() - 2000)*1000000.0;
          lab1.setText("f = " + MaestroA.rounder(state.frequency/1000000.0, 3) + " MHz");
        }				
        if (slider2.getValue() == 3000) {
          state.frequency = 1000000000.0;
          lab1.setText("f = 1.0 GHz");
        }	
        if (slider2.getValue() > 3000 && slider2.getValue() <= ScrollMax) {
          state.frequency = (slider2.getValue() - 3000)*100000000.0 + 1000000000.0;
          lab1.setText("f = " + MaestroA.rounder(state.frequency/1000000000.0, 3) + " GHz");
        }	

      }                             
      state.ignition();	
    }
    else if  (evt.getSource() == slider1) {
      // Same band formulas as the fine buttons, applied to the position the user dragged slider1
      // to.
      if (slider2.getValue() == 0) {
        state.frequency = slider2.getValue() + 1.0 + slider1.getValue()*.001;
        lab1.setText("f = " + MaestroA.rounder(state.frequency, 6) + " Hz");
      } 
      if (slider2.getValue() < 1000 && slider2.getValue() > 0) {
        state.frequency = slider2.getValue() + slider1.getValue()*.001;
        lab1.setText("f = " + MaestroA.rounder(state.frequency, 6) + " Hz");
      }
      if (slider2.getValue() == 1000) {
        state.frequency = (slider2.getValue() - 1000)*1000 + 1000 + slider1.getValue();
        lab1.setText("f = " + MaestroA.rounder(state.frequency/1000.0, 6) + " kHz");
      }	
      if (slider2.getValue() < 2000 && slider2.getValue() > 1000) {
        state.frequency = (slider2.getValue() - 1000)*1000 + slider1.getValue();
        lab1.setText("f = " + MaestroA.rounder(state.frequency/1000.0, 6) + " kHz");
      }	
      if (slider2.getValue() == 2000) {
        state.frequency = (slider2.getValue() - 2000)*1000000.0 + 1000000.0 + slider1.getValue()*1000.0;
        lab1.setText("f = " + MaestroA.rounder(state.frequency/1000000.0, 6) + " MHz");
      }	
      if (slider2.getValue() > 2000 && slider2.getValue() < 3000) {
        state.frequency = (slider2.getValue() - 2000)*1000000.0 + slider1.getValue()*1000.0;
        lab1.setText("f = " + MaestroA.rounder(state.frequency/1000000.0, 6) + " MHz");
      }	
      if (slider2.getValue() == 3000) {
        state.frequency = (slider2.getValue() - 3000)*1000000000.0 + 1000000000.0 + slider1.getValue()*100000.0;
        lab1.setText("f = " + MaestroA.rounder(state.frequency/1000000000.0, 6) + " GHz");
      }	
      if (slider2.getValue() > 3000 && slider2.getValue() <= ScrollMax) {
        state.frequency = (slider2.getValue() - 3000)*100000000.0 + 1000000000.0 + slider1.getValue()*100000.0;
        lab1.setText("f = " + MaestroA.rounder(state.frequency/1000000000.0, 6) + " GHz");
      }	
      // Called after both the value and the label are updated.
      state.ignition();	
    }																
  }	
}
