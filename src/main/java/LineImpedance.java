/*
 * Builds one AWT window for exploring a transmission line, with position sliders, frequency
 * controls, line and load entry, impedance graphs, Smith charts and an output view, all driven by
 * a single shared Trans_State. The constructor places each component at fixed pixel bounds, puts
 * black backing panels behind them and registers this frame as listener for nearly every control.
 * The handlers copy control values into the state, call state.ignition, then push xpos, Zin, ZL
 * and length-limit flags out to the displays. send_shock_wave is the common refresh step, and
 * layout choices swap panel groups by hiding them and moving them 10000 pixels down.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * The frame is its own listener for adjustments, actions, item changes and window events. Each
 * handler therefore sorts events by comparing getSource() with the component fields below, so
 * those fields must be assigned before any listener is registered.
 */
public class LineImpedance extends Frame implements AdjustmentListener,ActionListener,ItemListener,WindowListener
{
    /**
     * Covers the frequency strip and the whole lower area at start. Its bupdate button hides it by
     * making it invisible and moving it 10000 pixels down. fpanel.bupdate brings it back at its
     * normal bounds.
     */
    Instructions instructions;

    TitlePanel titlepanel;

    /**
     * Built with the shared state and only ever repainted here; no values are handed to it
     * directly.
     */
    CircuitCanvas ccan;

    /**
     * sp (311 by 467) and sp2 (573 by 663) share one top-left corner and only one is visible at a
     * time. The small and large buttons swap them and copy display settings from the one being
     * left.
     */
    SmithPanel sp;
    SmithPanel2 sp2;
    /**
     * Its c1 picks one of three layouts and records the choice in OptionOne, OptionTwo or
     * OptionThree. Its c2 picks between the plot and output review views.
     */
    ChoicePanel cp;

    /**
     * slider and slider2 set the observation point along the line in wavelengths. setLineLength
     * feeds the panel the length already split into two parts and two counters.
     */
    TransSlidePanel slidepanel;
    Trans_OutputPanel outputpanel;
    /**
     * The single model shared by the whole window: panels built with it read it, and every handler
     * writes to it before calling ignition.
     */
    Trans_State state;
    /**
     * Its step buttons and sliders change the frequency. The handlers then take different paths
     * depending on whether the line length is held in wavelengths or in meters.
     */
    FrequencyInputPanel fpanel;

    /**
     * Field 0 holds Vg and field 1 holds Zg; both are read into state.generator when its b1 fires.
     */
    PC generatorpanel;
    TransLoadPanel loadpanel;
    /**
     * Holds stp1, stp2 and stp3, whose enable checks use state.stub[0], [1] and [2] in that order.
     */
    Trans_MultiStubPanel msp;

    /**
     * mgpa is the narrow graph shown beside the output panel, and mgpb is the full-width one. Each
     * is given its own copy of the too-large and too-small length flags.
     */
    Trans_MultiGraphPanelA mgpa;
    Trans_MultiGraphPanelB mgpb;

    LinePanel linepanel;
    /**
     * Black rectangles a couple of pixels larger than sp and sp2, shown and hidden together with
     * them.
     */
    Panel psmith;
    Panel psmith2;

    Image image;
    /**
     * Black backing for the lower area: pgraph and pout sit behind the left and right halves, and
     * pinput spans the full width. Each layout shows either the pair or pinput.
     */
    public Panel pgraph;
    public Panel pout;
    public Panel pinput;

    /**
     * Added to every x and y in setBounds, so the whole layout shifts 10 pixels right and 34 down
     * inside the frame.
     */
    public int xmove=10;
    public int ymove=34;

 	 Font ttfFont;

 	 Font phiFont;
   	 Font italicFont;
   	 private static final boolean useOldFonts = true;

    /**
     * Sizes the frame to 664 by 601, the 644 by 560 content plus 20 and 41 pixels of slack, and
     * then shows it.
     */
    public static void main(String[] args) {
        LineImpedance f = new LineImpedance();
        int xxmove=20;
        int yymove=41;
        f.setSize(644 + xxmove,  560 + yymove);
        f.setVisible(true);
        f.setLayout(null);
    }

    /**
     * Creates every component around one Trans_State, gives each fixed bounds, adds them in a set
     * order and wires all listeners. It then runs one refresh so the displays start in step with
     * the state.
     */
    public LineImpedance()
    {
        // With a null layout every component needs explicit bounds; a component added without
        // setBounds would have zero size and not appear.
        setLayout(null);

        state=new Trans_State();
        // The fonts are stored on the state. The serif, sans-serif and italic fonts are also
        // copied into MaestroG's static fields, so anything reading MaestroG after this
        // constructor sees these same fonts.
        state.ttfFont = new Font("SanSerif",Font.PLAIN,12);
        state.sanSerifFont = new Font("SanSerif",Font.PLAIN,12);
        state.serifFont = new Font("Serif",Font.PLAIN,12);
        state.symbolFont = new Font("Symbol",Font.PLAIN,12);
        state.italicFont = new Font("Serif",Font.ITALIC,12);

        MaestroG.serifFont = state.serifFont;
        MaestroG.sanSerifFont = state.sanSerifFont;
        MaestroG.italicFont = state.italicFont;
        MaestroG.useBiggerFont = false;

        TheFonts.setOldFonts();

        // Derives a bold 15-point title font from the 12-point font stored on the state.
        titlepanel=new TitlePanel(state.ttfFont.deriveFont(Font.BOLD,15f),"Module 2.5","Wave and Input Impedance",true);

        titlepanel.setBounds(10+xmove,10+ymove,310,40);

        ccan=new CircuitCanvas(state);
        // The circuit canvas spans the full 625-pixel width between the slider strip and the
        // frequency strip.
        ccan.setBounds(10+xmove,95+ymove,625,125);

        instructions=new Instructions(state);
        // The instructions start on top of fpanel and the lower panels, and they stay there until
        // their button is pressed.
        instructions.setBounds(10+xmove,223+ymove,625,322);
        instructions.setVisible(true);
        fpanel=new FrequencyInputPanel(state);
        fpanel.setBounds(11+xmove,224+ymove,623,37);

        sp=new SmithPanel();
        sp.setBounds(326+xmove,56+ymove,311,467);
        // Both Smith panels are seeded with the state's current xpos, Zin and ZL, each impedance
        // passed together with lineZ0.
        sp.setxpos(state.xpos);
        sp.setZin(state.Zin,state.lineZ0);
        sp.setZL(state.ZL,state.lineZ0);
        // SWR circle and SWR line start switched on for sp. sp2 only takes over these settings
        // when the user switches to it.
        sp.set_swr_circle(true);
        sp.set_swr_line(true);

        sp2=new SmithPanel2();
        sp2.setBounds(326+xmove,56+ymove,573,663);
        sp2.setxpos(state.xpos);
        sp2.setZin(state.Zin,state.lineZ0);
        sp2.setZL(state.ZL,state.lineZ0);
        sp2.setVisible(false);

    	// The first entry of each list is a heading. itemStateChanged tests selections against the
    	// other labels with their exact leading spaces, so these strings and the literals there
    	// must stay identical.
    	String [] choiceOptions={"Options:","  Display Wide Format Plots","  Display Plots & Output Data","  Set Line and Load"};
       	String [] choiceReview={"Review:","   Plot","   Output"};
        cp=new ChoicePanel(choiceOptions,choiceReview);
    	cp.setBounds(326+xmove,11+ymove,308,38);

    	slidepanel=new TransSlidePanel();
    	slidepanel.setBounds(11+xmove,54+ymove,623,37);

        // Gives the slider strip the initial length split. The handlers recompute
        // lineLength_part1, lineLength_part2, linecounter1 and linecounter2 before calling this
        // again.
        slidepanel.setLineLength(state.lineLength, state.lineLength_part1,state.lineLength_part2,state.linecounter1,state.linecounter2);
        linepanel=new LinePanel(state);
        linepanel.setBounds(11+xmove,266+ymove,308,278);

    	String [] loadLabels={"Z"};
    	String [] loadUnits={" [ \u03a9 ]"};
        loadpanel=new TransLoadPanel("Set Load",loadLabels,loadUnits,state);
        // The load entry has a single label, so it holds one complex value at index 0, seeded from
        // state.ZL.
        loadpanel.setValue(state.ZL,0);
        loadpanel.setBounds(326+xmove,266+ymove,308,278);

    	// The order of these labels fixes the getValue indices read in actionPerformed: 0 is Vg
    	// and 1 is Zg.
    	String [] genLabels={"Vg =","Zg ="};
    	String [] genUnits={" [ V ]"," [ \u03a9 ]"};
    	generatorpanel=new PC("Set Generator",genLabels,genUnits);
        generatorpanel.setValue(state.generator.getVg(),0);
        generatorpanel.setValue(state.generator.getZg(),1);
        generatorpanel.setBounds(11+xmove,264+ymove,308,288);

    	msp=new Trans_MultiStubPanel("Set Stubs",state);
    	msp.setBounds(11+xmove,236+ymove,308,288);

        mgpa=new Trans_MultiGraphPanelA("Impedance");
        mgpa.setBounds(11+xmove,266+ymove,308,278);

        mgpb=new Trans_MultiGraphPanelB("Impedance");
        mgpb.setBounds(11+xmove,266+ymove,623,278);

        outputpanel=new Trans_OutputPanel(state);
        outputpanel.setBounds(326+xmove,266+ymove,308,278);

        // At start-up only the instructions, pinput and the fixed strips show. Every optional
        // group stays hidden until the instructions are dismissed or a layout is picked.
        loadpanel.setVisible(false);
        linepanel.setVisible(false);
        msp.setVisible(false);
        generatorpanel.setVisible(false);
        mgpa.setVisible(false);
        mgpb.setVisible(false);

        instructions.setVisible(true);

        outputpanel.setVisible(false);


   	    // Backing panels sit one pixel outside the component they back, so a one-pixel black
   	    // margin frames each control.
   	    pgraph=new Panel();
    	pgraph.setBackground(Color.black);
        pgraph.setBounds(10+xmove,265+ymove,310,280);
        pgraph.setVisible(false);

   	    pout=new Panel();
    	pout.setBackground(Color.black);
        pout.setBounds(325+xmove,265+ymove,310,280);
        pout.setVisible(false);

   	    pinput=new Panel();
    	pinput.setBackground(Color.black);
        pinput.setBounds(10+xmove,265+ymove,625,280);
        pinput.setVisible(true);

   	    psmith=new Panel();
    	psmith.setBackground(Color.black);
        psmith.setBounds(325+xmove,55+ymove,313,470);

   	    psmith2=new Panel();
    	psmith2.setBackground(Color.black);
        psmith2.setBounds(325+xmove,55+ymove,575,665);
        psmith2.setVisible(false);

     	Panel pslide=new Panel();
    	pslide.setBackground(Color.black);
        pslide.setBounds(10+xmove,53+ymove,625,39);

     	Panel pchoice=new Panel();
    	pchoice.setBackground(Color.black);
        pchoice.setBounds(325+xmove,10+ymove,310,40);

     	Panel ptitle=new Panel();
    	ptitle.setBackground(Color.black);
        ptitle.setBounds(10+xmove,10+ymove,310,40);

     	Panel pfreq=new Panel();
    	pfreq.setBackground(Color.black);
        pfreq.setBounds(10+xmove,223+ymove,625,39);

     	// pframe is cyan and lies between pbase and the black backing panels, so cyan shows
     	// through the gaps between those panels as a border and grid lines.
     	Panel pframe=new Panel();
    	pframe.setBackground(Color.cyan);
        pframe.setBounds(3+xmove,3+ymove,638,548);

     	Panel pbase=new Panel();
    	pbase.setBackground(Color.black);
        pbase.setBounds(0+xmove,0+ymove,644,554);

     	// AWT paints components added earlier on top of later ones. The controls are therefore
     	// added first and the backing panels last, with pbase at the very bottom; moving a backing
     	// panel earlier would hide the controls behind it.
     	add(instructions);
     	add(titlepanel);
 	    add(ccan);
 	    add(cp);
 	    add(fpanel);
 	    add(slidepanel);
 	    add(linepanel);
 	    add(loadpanel);
 	    add(outputpanel);
 	    add(mgpa);
 	    add(mgpb);
        add(pgraph);
        add(pout);
        add(pinput);
        add(pslide);
        add(pchoice);
        add(ptitle);
        add(pfreq);
        add(pframe);
        add(pbase);

        // Set on the shared state before any listener is attached or the first refresh runs.
        state.LicenseExpired=false;

        // Both bupdate buttons reach actionPerformed: the one on the instructions dismisses them
        // and the one on fpanel brings them back.
        instructions.bupdate.addActionListener(this);
        fpanel.bupdate.addActionListener(this);

        addWindowListener(this);
        // slider and slider2 events, plus the b2a, b2b, b3a and b3b step buttons, all move the
        // observation point. The b2 buttons mirror slider and the b3 buttons mirror slider2.
        slidepanel.slider.addAdjustmentListener(this);
        slidepanel.slider2.addAdjustmentListener(this);
        slidepanel.b2a.addActionListener(this);
        slidepanel.b2b.addActionListener(this);
        slidepanel.b3a.addActionListener(this);
        slidepanel.b3b.addActionListener(this);

        // fpanel's four buttons and two sliders all lead to the same frequency-change handling,
        // one copy in actionPerformed and one in adjustmentValueChanged.
        fpanel.b2a.addActionListener(this);
        fpanel.b2b.addActionListener(this);
        fpanel.b3a.addActionListener(this);
        fpanel.b3b.addActionListener(this);
    	fpanel.slider2.addAdjustmentListener(this);
    	fpanel.slider1.addAdjustmentListener(this);
    	// lowpanel.b1 applies the Z0, permittivity and length fields. c1 and c2 set UseExactLight
    	// to true and to false.
    	linepanel.lowpanel.b1.addActionListener (this);
    	linepanel.c3.addItemListener(this);
    	linepanel.c4.addItemListener(this);

    	loadpanel.b1.addActionListener(this);
    	linepanel.c1.addItemListener(this);
    	linepanel.c2.addItemListener(this);
    	generatorpanel.b1.addActionListener(this);
    	// cp.c1 switches the layout and cp.c2 the review view. mgpa.c1 selects what the narrow
    	// graph shows.
    	cp.c1.addItemListener(this);
    	cp.c2.addItemListener(this);
    	mgpa.c1.addItemListener(this);
    	// Each stub panel wires four item controls, two adjustment controls and one button. Slider
    	// and button events refresh only while that stub is enabled; item events refresh every
    	// time.
    	msp.stp1.c1.addItemListener(this);
    	msp.stp1.c2.addItemListener(this);
    	msp.stp1.c3.addItemListener(this);
    	msp.stp1.c4.addItemListener(this);
    	msp.stp1.s1.addAdjustmentListener(this);
    	msp.stp1.s2.addAdjustmentListener(this);
    	msp.stp1.b1.addActionListener(this);
    	msp.stp2.c1.addItemListener(this);
    	msp.stp2.c2.addItemListener(this);
    	msp.stp2.c3.addItemListener(this);
    	msp.stp2.c4.addItemListener(this);
    	msp.stp2.s1.addAdjustmentListener(this);
    	msp.stp2.s2.addAdjustmentListener(this);
    	msp.stp2.b1.addActionListener(this);
    	msp.stp3.c1.addItemListener(this);
    	msp.stp3.c2.addItemListener(this);
    	msp.stp3.c3.addItemListener(this);
    	msp.stp3.c4.addItemListener(this);
    	msp.stp3.s1.addAdjustmentListener(this);
    	msp.stp3.s2.addAdjustmentListener(this);
    	msp.stp3.b1.addActionListener(this);

        // The first refresh must come after every component exists, because send_shock_wave
        // touches mgpa, mgpb, sp, sp2, ccan, outputpanel and slidepanel.
        send_shock_wave();

        // Both graph panels draw their first curves from the state here. Later redraws come from
        // length, frequency and layout changes.
        mgpa.plotImpedance(state);
        mgpb.plotImpedance(state);

        // Either colour button flips the scheme on both Smith panels at once, keeping them
        // matched.
        sp.colore.addActionListener(this);
        sp2.colore.addActionListener(this);

        // sp.small and sp2.large swap the two Smith views. Settings are copied from the view being
        // left to the view being shown.
        sp.small.addActionListener(this);
        sp2.large.addActionListener(this);

        // This frame is registered for the impedance, admittance, SWR circle and SWR line toggles
        // of both charts.
        sp.scon.imp.addItemListener(this);
        sp.scon.adm.addItemListener(this);
        sp.scon.swr.addItemListener(this);
        sp.scon.swrline.addItemListener(this);
        sp2.scon.imp.addItemListener(this);
        sp2.scon.adm.addItemListener(this);
        sp2.scon.swr.addItemListener(this);
        sp2.scon.swrline.addItemListener(this);

    }

    /**
     * Draws nothing; all drawing happens in the child components.
     */
    public void paint(Graphics g)
    {
    }

    /**
     * Empty; nothing in this class calls start or stop.
     */
    public void start()
    {
    }

    public void stop()
    {
    }

    /**
     * Disposes the frame and then ends the JVM with status 0, so closing the window quits the
     * program.
     */
    public void windowClosing(WindowEvent e) {
        dispose();
        System.exit(0);
    }

    /**
     * The remaining WindowListener callbacks are required by the interface and do nothing.
     */
    public void windowOpened(WindowEvent evt) {
    }

    public void windowIconified(WindowEvent evt) {
    }

    public void windowClosed(WindowEvent evt) {
    }

    public void windowDeiconified(WindowEvent evt) {
    }

    public void windowActivated(WindowEvent evt) {
    }

    public void windowDeactivated(WindowEvent evt) {
    }


    /**
     * Sorts slider events by source. The two position sliders move the observation point, the
     * frequency sliders rerun the full length handling, and stub sliders refresh only for enabled
     * stubs. Each source is tested by a separate if, in turn.
     */
    public void adjustmentValueChanged(AdjustmentEvent evt)
    {
        if (evt.getSource()==slidepanel.slider)
        {
            // slider2 is parked at its maximum whenever the main slider moves. In this branch xpos
            // comes from slidepanel.getValue() alone, while the slider2 branch adds getValue2().
            slidepanel.slider2.setValue(slidepanel.slider2.getMaximum());

            state.xpos=slidepanel.getValue();   //x-direction position along transmission line in wavelengths

        // When the position exactly equals state.lineLength (compared as doubles), slider2 is
        // disabled; any other position enables it again.
        if (state.xpos==state.lineLength) slidepanel.slider2.setEnabled(false);
        else slidepanel.slider2.setEnabled(true);

            // Meters follow from wavelengths: xpos 0.25 with a 0.15 m wavelength gives 0.0375 m.
            state.xpos_meters=state.xpos*state.wavelength;  //x-direction position along transmission line in meters

        // The refresh runs after xpos is set, so ignition and the displays see the new position.
        // Zin and the tgc markers are then pushed again.
        send_shock_wave();

        ccan.repaint();
        sp.setZin(state.Zin,state.lineZ0);
        sp2.setZin(state.Zin,state.lineZ0);
        mgpa.tgc1.setXpos(state.xpos);
        mgpa.tgc2.setXpos(state.xpos);
        mgpb.tgc1.setXpos(state.xpos);
        mgpb.tgc2.setXpos(state.xpos);

        }
        if (evt.getSource()==slidepanel.slider2)
        {
            // While slider is at 0, slider2 may not go below SCROLLMAX2 - linecounter2; a lower
            // value is set to that bound minus one. For example, with SCROLLMAX2 of 1000 and
            // linecounter2 of 200, a value of 500 becomes 799.
            if ((slidepanel.slider.getValue()==0)&&(slidepanel.slider2.getValue()<(slidepanel.SCROLLMAX2-state.linecounter2)))
            {slidepanel.slider2.setValue(slidepanel.SCROLLMAX2-state.linecounter2-1);}
            // Here the position is the sum of both readings from the slide panel.
            state.xpos=slidepanel.getValue()+slidepanel.getValue2();   //x-direction position along transmission line in wavelengths

            state.xpos_meters=state.xpos*state.wavelength;  //x-direction position along transmission line in meters

        send_shock_wave();

        ccan.repaint();
        sp.setZin(state.Zin,state.lineZ0);
        sp2.setZin(state.Zin,state.lineZ0);
        mgpa.tgc1.setXpos(state.xpos);
        mgpa.tgc2.setXpos(state.xpos);
        mgpb.tgc1.setXpos(state.xpos);
        mgpb.tgc2.setXpos(state.xpos);
        }



        // After a frequency change, ignition runs before any state field is read. The handling
        // then splits on whether the line length is held in wavelengths or in meters.
        if ((evt.getSource()==fpanel.slider2)||((evt.getSource()==fpanel.slider1)))
        {
            state.ignition();

        // Wavelength mode: the meter length is rebuilt as field 2 of the line panel times the
        // current wavelength. xpos keeps its wavelength value, only its meter value changes, and
        // the slider split is passed on unchanged.
        if(state.Is_Wavelength){
            state.lineLength_meters=linepanel.lowpanel.getValue(2)*state.wavelength;
            slidepanel.setLineLength(state.lineLength, state.lineLength_part1,state.lineLength_part2,state.linecounter1,state.linecounter2);
            state.xpos_meters=state.xpos*state.wavelength;

            sp.setxpos(state.xpos);
            sp.setZin(state.Zin,state.lineZ0);
            sp.setZL(state.ZL,state.lineZ0);
        sp2.setxpos(state.xpos);
        sp2.setZin(state.Zin,state.lineZ0);
        sp2.setZL(state.ZL,state.lineZ0);
        mgpa.tgc1.setXpos(state.xpos);
        mgpa.tgc2.setXpos(state.xpos);
        // Both graph panels replot from the state, and the Smith panels also receive ZL, because
        // the frequency affects more than the marker position.
        mgpa.plotImpedance(state);
        mgpb.tgc1.setXpos(state.xpos);
        mgpb.tgc2.setXpos(state.xpos);
        mgpb.plotImpedance(state);
            ccan.repaint();
             outputpanel.canvas1.repaint();
             outputpanel.canvas2.repaint();

        // ignition runs a second time after the displays are fed and before the tgc graphs
        // repaint; the other copies keep this same order.
        state.ignition();
        mgpa.tgc1.repaint();
        mgpa.tgc2.repaint();
        mgpb.tgc1.repaint();
        mgpb.tgc2.repaint();


        // The too-large flag is set when the length exceeds 15 wavelengths, tested in meters: 31 m
        // at a 2 m wavelength is 15.5 wavelengths. The too-small flag is set when lineLength is
        // under 0.0001 wavelengths. Otherwise both flags clear, and the large test wins if both
        // hold.
        if (state.lineLength_meters>15.0*state.wavelength)
        {
            state.IsLengthTooLarge=true;
            state.IsLengthTooSmall=false;
            mgpa.setTooLarge(state.IsLengthTooLarge);
            mgpa.setTooSmall(state.IsLengthTooSmall);
            mgpa.repaint();
        }
        else if (state.lineLength<0.0001)
        {
            state.IsLengthTooLarge=false;
            state.IsLengthTooSmall=true;
            mgpa.setTooLarge(state.IsLengthTooLarge);
            mgpa.setTooSmall(state.IsLengthTooSmall);
            mgpa.repaint();
        }
        else
        {
            state.IsLengthTooLarge=false;
            state.IsLengthTooSmall=false;
            mgpa.setTooLarge(state.IsLengthTooLarge);
            mgpa.setTooSmall(state.IsLengthTooSmall);
            mgpa.repaint();
        }
        // The same test is repeated into the second flag pair for mgpb, so each graph panel holds
        // its own result.
        if (state.lineLength_meters>15.0*state.wavelength)
        {
            state.IsLengthTooLarge2=true;
            state.IsLengthTooSmall2=false;
            mgpb.setTooLarge(state.IsLengthTooLarge2);
            mgpb.setTooSmall(state.IsLengthTooSmall2);
            mgpb.repaint();
        }
        else if (state.lineLength<0.0001)
        {
            state.IsLengthTooLarge2=false;
            state.IsLengthTooSmall2=true;
            mgpb.setTooLarge(state.IsLengthTooLarge2);
            mgpb.setTooSmall(state.IsLengthTooSmall2);
            mgpb.repaint();
        }
        else
        {
            state.IsLengthTooLarge2=false;
            state.IsLengthTooSmall2=false;
            mgpb.setTooLarge(state.IsLengthTooLarge2);
            mgpb.setTooSmall(state.IsLengthTooSmall2);
            mgpb.repaint();
        }
        }
        else
        {
            // Meter mode: xpos returns to 0, and the coarse/fine split is rebuilt from whatever
            // state.lineLength holds after ignition.
            state.ignition();
        state.xpos=0.0;  //x-direction position along transmission line in wavelengths
        state.xpos_meters=0.0;

        // split the length into a coarse and a fine part for the two sliders
        int templine, templine2;
        // The defaults 10000 and 1000 survive only when no range below matches. Negative values
        // fall into the first range, so that leaves NaN, for which every comparison is false.
        templine=10000;
        templine2=1000;
        // Each range scales lineLength so that templine holds its first four significant digits.
        // The remainder is scaled by 1000 times that factor into templine2, the next three digits.
        // For example, 0.37512 in the 0.1 to 1 range gives templine 3751 and part1 from 0.3751;
        // the remainder of about 0.00002 times 10^7 puts templine2 near 200.
        if (state.lineLength<0.0001)
        {
                    // Below 0.0001 the factor is 10^8, so 0.00003751 gives templine 3751. A zero
                    // length gives templine and templine2 both 0.
                    templine=(int)(100000000*state.lineLength);
                    state.lineLength_part1= MaestroA.rounder(templine/100000000.0, 5);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 7);
                    templine2=(int)(100000000000.0*state.lineLength_part2);
                     state.lineLength= MaestroA.rounder((state.lineLength_part1+state.lineLength_part2), 8);
                }
        else if ((state.lineLength>=0.0001)&&(state.lineLength<0.001))
        {
                    templine=(int)(10000000*state.lineLength);
                    state.lineLength_part1= MaestroA.rounder(templine/10000000.0, 5);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 7);
                    templine2=(int)(10000000000.0*state.lineLength_part2);
                     state.lineLength= MaestroA.rounder((state.lineLength_part1+state.lineLength_part2), 8);
                }
        else if ((state.lineLength>=0.001)&&(state.lineLength<0.01))
        {
                    templine=(int)(1000000*state.lineLength);
                    state.lineLength_part1= MaestroA.rounder(templine/1000000.0, 5);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 7);
                    templine2=(int)(1000000000.0*state.lineLength_part2);
                     state.lineLength= MaestroA.rounder((state.lineLength_part1+state.lineLength_part2), 8);
                }
        else if ((state.lineLength>=0.01)&&(state.lineLength<0.1))
        {
                    templine=(int)(100000*state.lineLength);
                    state.lineLength_part1= MaestroA.rounder(templine/100000.0, 5);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 7);
                    templine2=(int)(100000000.0*state.lineLength_part2);
                     state.lineLength= MaestroA.rounder((state.lineLength_part1+state.lineLength_part2), 8);
                }
        else if ((state.lineLength>=0.1)&&(state.lineLength<1.0))
        {
                    templine=(int)(10000*state.lineLength);
                    state.lineLength_part1= MaestroA.rounder(templine/10000.0, 5);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 7);
                    templine2=(int)(10000000.0*state.lineLength_part2);
                     state.lineLength= MaestroA.rounder((state.lineLength_part1+state.lineLength_part2), 8);
                }
        else if ((state.lineLength>=1.0)&&(state.lineLength<10.0))
        {
                    // From 1.0 upward, the digit arguments passed to rounder drop by one per
                    // decade: 5, 6 and 7 here, then 4, 5 and 6, then 3, 4 and 5.
                    templine=(int)(1000*state.lineLength);
                    state.lineLength_part1= MaestroA.rounder(templine/1000.0, 5);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 6);
                    templine2=(int)(1000000.0*state.lineLength_part2);
                     state.lineLength= MaestroA.rounder((state.lineLength_part1+state.lineLength_part2), 7);
                }
        else if ((state.lineLength>=10.0)&&(state.lineLength<100.0))
        {
                    templine=(int)(100*state.lineLength);
                    state.lineLength_part1= MaestroA.rounder(templine/100.0, 4);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 5);
                    templine2=(int)(100000.0*state.lineLength_part2);
                     state.lineLength= MaestroA.rounder((state.lineLength_part1+state.lineLength_part2), 6);
                }
        else if ((state.lineLength>=100.0)&&(state.lineLength<1000.0))
        {
                    templine=(int)(10*state.lineLength);
                    state.lineLength_part1= MaestroA.rounder(templine/10.0, 3);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 4);
                    templine2=(int)(10000.0*state.lineLength_part2);
                     state.lineLength= MaestroA.rounder((state.lineLength_part1+state.lineLength_part2), 5);
                }
        else if ((state.lineLength>=1000.0)&&(state.lineLength<10000.0))
        {
                    // The factor is 1 here, so templine is the integer part: 3751.2 gives 3751,
                    // with templine2 about 200.
                    templine=(int)(state.lineLength);
                    state.lineLength_part1= MaestroA.rounder(templine, 2);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 3);
                    templine2=(int)(1000.0*state.lineLength_part2);
                    state.lineLength= MaestroA.rounder((state.lineLength_part1+state.lineLength_part2), 4);
                }
        else if ((state.lineLength>=10000.0)&&(state.lineLength<=100000.0))
        {
                    // Divides by 10 so templine stays at four digits: 37512 gives templine 3751,
                    // part1 37510, a remainder of 2 and templine2 200.
                    templine=(int)(state.lineLength/10);
                    state.lineLength_part1= MaestroA.rounder(templine*10.0, 2);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 2);
                    templine2=(int)(100.0*state.lineLength_part2);
                    state.lineLength= MaestroA.rounder((state.lineLength_part1+state.lineLength_part2), 3);
                }
        else if (state.lineLength>100000.0) {
                    // Longer lengths are clamped to 100000, giving templine 1000 and templine2 0.
                    // In this branch lineLength itself is not passed through rounder.
                    state.lineLength=100000.0;
                    templine=(int)(state.lineLength/100);
                    state.lineLength_part1= MaestroA.rounder(templine*100.0, 2);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 3);
                    templine2=(int)(1000.0*state.lineLength_part2);
        }

        // The counters are stored on the state so that the slider strip and the slider2 floor test
        // read the same values.
        state.linecounter1=templine;
        state.linecounter2=templine2;

            // ignition runs before setLineLength, and the refresh follows, so the slider strip
            // gets the new split before anything repaints.
            state.ignition();

        slidepanel.setLineLength(state.lineLength, state.lineLength_part1,state.lineLength_part2,state.linecounter1,state.linecounter2);
            send_shock_wave();
            // xpos is zeroed again after the refresh, so the values pushed to the Smith panels and
            // tgc graphs below use position 0.
            state.xpos=0.0;   //x-direction position along transmission line in wavelengths
            state.xpos_meters=0.0;

            // reset comes after setLineLength, so it acts on the new split.
            slidepanel.reset();

        sp.setxpos(state.xpos);
        sp.setZin(state.Zin,state.lineZ0);
        sp.setZL(state.ZL,state.lineZ0);
        sp2.setxpos(state.xpos);
        sp2.setZin(state.Zin,state.lineZ0);
        sp2.setZL(state.ZL,state.lineZ0);
        mgpa.tgc1.setXpos(state.xpos);
        mgpa.tgc2.setXpos(state.xpos);
        mgpa.plotImpedance(state);
        mgpb.tgc1.setXpos(state.xpos);
        mgpb.tgc2.setXpos(state.xpos);
        mgpb.plotImpedance(state);
            ccan.repaint();
             outputpanel.canvas1.repaint();
             outputpanel.canvas2.repaint();

        state.ignition();

        mgpa.tgc1.repaint();
        mgpa.tgc2.repaint();
        mgpb.tgc1.repaint();
        mgpb.tgc2.repaint();

        // The same limit tests are run as in the wavelength branch, now on the re-split length.
        if (state.lineLength_meters>15.0*state.wavelength)
        {
            state.IsLengthTooLarge=true;
            state.IsLengthTooSmall=false;
            mgpa.setTooLarge(state.IsLengthTooLarge);
            mgpa.setTooSmall(state.IsLengthTooSmall);
            mgpa.repaint();
        }
        else if (state.lineLength<0.0001)
        {
            state.IsLengthTooLarge=false;
            state.IsLengthTooSmall=true;
            mgpa.setTooLarge(state.IsLengthTooLarge);
            mgpa.setTooSmall(state.IsLengthTooSmall);
            mgpa.repaint();
        }
        else
        {
            state.IsLengthTooLarge=false;
            state.IsLengthTooSmall=false;
            mgpa.setTooLarge(state.IsLengthTooLarge);
            mgpa.setTooSmall(state.IsLengthTooSmall);
            mgpa.repaint();
        }
        if (state.lineLength_meters>15.0*state.wavelength)
        {
            state.IsLengthTooLarge2=true;
            state.IsLengthTooSmall2=false;
            mgpb.setTooLarge(state.IsLengthTooLarge2);
            mgpb.setTooSmall(state.IsLengthTooSmall2);
            mgpb.repaint();
        }
        else if (state.lineLength<0.0001)
        {
            state.IsLengthTooLarge2=false;
            state.IsLengthTooSmall2=true;
            mgpb.setTooLarge(state.IsLengthTooLarge2);
            mgpb.setTooSmall(state.IsLengthTooSmall2);
            mgpb.repaint();
        }
        else
        {
            state.IsLengthTooLarge2=false;
            state.IsLengthTooSmall2=false;
            mgpb.setTooLarge(state.IsLengthTooLarge2);
            mgpb.setTooSmall(state.IsLengthTooSmall2);
            mgpb.repaint();
        }

            // Both position sliders are disabled while the frequency lies outside f_bottom to
            // f_top. The bounds themselves count as inside.
            if ((state.frequency<state.f_bottom)||(state.frequency>state.f_top))
            {
                slidepanel.slider.setEnabled(false);
                slidepanel.slider2.setEnabled(false);
            }
            else
            {
                slidepanel.slider.setEnabled(true);
                slidepanel.slider2.setEnabled(true);
            }
        }

        }


        // Stub sliders trigger a refresh only while their stub is enabled; stp1, stp2 and stp3
        // check stub 0, 1 and 2.
        if ((evt.getSource()==msp.stp1.s1)||(evt.getSource()==msp.stp1.s2))
        {
            if (state.stub[0].isEnable())
            {
                send_shock_wave();
            }
        }

        if ((evt.getSource()==msp.stp2.s1)||(evt.getSource()==msp.stp2.s2))
        {
            if (state.stub[1].isEnable())
            {
                send_shock_wave();
            }
        }

        if ((evt.getSource()==msp.stp3.s1)||(evt.getSource()==msp.stp3.s2))
        {
            if (state.stub[2].isEnable())
            {
                send_shock_wave();
            }
        }
    }

    /**
     * Handles every button: frequency steps, position steps, the instruction toggles, the Smith
     * view and colour switches, and the apply buttons of the line, load, generator and stub
     * panels. The apply buttons form one if/else chain; the rest are separate ifs tested in turn.
     */
    public void actionPerformed(ActionEvent evt) {

        // The four frequency step buttons repeat the frequency-slider handling of
        // adjustmentValueChanged step for step. A change to one copy has to be made in both to
        // keep them alike.
        if ((evt.getSource()==fpanel.b2a)||(evt.getSource()==fpanel.b2b)||(evt.getSource()==fpanel.b3a)||(evt.getSource()==fpanel.b3b))
        {
            state.ignition();

        // Wavelength mode: only the meter length and meter position are recomputed; the wavelength
        // length and the existing split are reused.
        if(state.Is_Wavelength){
            state.lineLength_meters=linepanel.lowpanel.getValue(2)*state.wavelength;
            slidepanel.setLineLength(state.lineLength, state.lineLength_part1,state.lineLength_part2,state.linecounter1,state.linecounter2);

            state.xpos_meters=state.xpos*state.wavelength;

            sp.setxpos(state.xpos);
            sp.setZin(state.Zin,state.lineZ0);
            sp.setZL(state.ZL,state.lineZ0);
        sp2.setxpos(state.xpos);
        sp2.setZin(state.Zin,state.lineZ0);
        sp2.setZL(state.ZL,state.lineZ0);
        mgpa.tgc1.setXpos(state.xpos);
        mgpa.tgc2.setXpos(state.xpos);
        mgpa.plotImpedance(state);
        mgpb.tgc1.setXpos(state.xpos);
        mgpb.tgc2.setXpos(state.xpos);
        mgpb.plotImpedance(state);
            ccan.repaint();
             outputpanel.canvas1.repaint();
             outputpanel.canvas2.repaint();

        // A second ignition runs before the tgc graphs repaint, matching the order in the slider
        // copy.
        state.ignition();

        mgpa.tgc1.repaint();
        mgpa.tgc2.repaint();
        mgpb.tgc1.repaint();
        mgpb.tgc2.repaint();




        // Sets mgpa's flags: too large above 15 wavelengths measured in meters, too small below
        // 0.0001 wavelengths, otherwise clear.
        if (state.lineLength_meters>15.0*state.wavelength)
        {
            state.IsLengthTooLarge=true;
            state.IsLengthTooSmall=false;
            mgpa.setTooLarge(state.IsLengthTooLarge);
            mgpa.setTooSmall(state.IsLengthTooSmall);
            mgpa.repaint();
        }
        else if (state.lineLength<0.0001)
        {
            state.IsLengthTooLarge=false;
            state.IsLengthTooSmall=true;
            mgpa.setTooLarge(state.IsLengthTooLarge);
            mgpa.setTooSmall(state.IsLengthTooSmall);
            mgpa.repaint();
        }

        else
        {
            state.IsLengthTooLarge=false;
            state.IsLengthTooSmall=false;
            mgpa.setTooLarge(state.IsLengthTooLarge);
            mgpa.setTooSmall(state.IsLengthTooSmall);
            mgpa.repaint();
        }
        if (state.lineLength_meters>15.0*state.wavelength)
        {
            state.IsLengthTooLarge2=true;
            state.IsLengthTooSmall2=false;
            mgpb.setTooLarge(state.IsLengthTooLarge2);
            mgpb.setTooSmall(state.IsLengthTooSmall2);
            mgpb.repaint();
        }
        else if (state.lineLength<0.0001)
        {
            state.IsLengthTooLarge2=false;
            state.IsLengthTooSmall2=true;
            mgpb.setTooLarge(state.IsLengthTooLarge2);
            mgpb.setTooSmall(state.IsLengthTooSmall2);
            mgpb.repaint();
        }
        else
        {
            state.IsLengthTooLarge2=false;
            state.IsLengthTooSmall2=false;
            mgpb.setTooLarge(state.IsLengthTooLarge2);
            mgpb.setTooSmall(state.IsLengthTooSmall2);
            mgpb.repaint();
        }
        }
        else
        {
            // Meter mode: xpos goes to 0 and the split is rebuilt from the lineLength left by
            // ignition.
            state.ignition();
        state.xpos=0.0;  //x-direction position along transmission line in wavelengths
        state.xpos_meters=0.0;

        // split the length into a coarse and a fine part for the two sliders
        int templine, templine2;
        templine=10000;
        templine2=1000;

        // Same range table as the slider copy, with four leading digits into templine and the next
        // three into templine2.
        if (state.lineLength<0.0001)
        {
                    templine=(int)(100000000*state.lineLength);
                    state.lineLength_part1= MaestroA.rounder(templine/100000000.0, 5);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 7);
                    templine2=(int)(100000000000.0*state.lineLength_part2);
                     state.lineLength= MaestroA.rounder((state.lineLength_part1+state.lineLength_part2), 8);
                }
        else if ((state.lineLength>=0.0001)&&(state.lineLength<0.001))
        {
                    templine=(int)(10000000*state.lineLength);
                    state.lineLength_part1= MaestroA.rounder(templine/10000000.0, 5);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 7);
                    templine2=(int)(10000000000.0*state.lineLength_part2);
                     state.lineLength= MaestroA.rounder((state.lineLength_part1+state.lineLength_part2), 8);
                }
        else if ((state.lineLength>=0.001)&&(state.lineLength<0.01))
        {
                    templine=(int)(1000000*state.lineLength);
                    state.lineLength_part1= MaestroA.rounder(templine/1000000.0, 5);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 7);
                    templine2=(int)(1000000000.0*state.lineLength_part2);
                     state.lineLength= MaestroA.rounder((state.lineLength_part1+state.lineLength_part2), 8);
                }
        else if ((state.lineLength>=0.01)&&(state.lineLength<0.1))
        {
                    templine=(int)(100000*state.lineLength);
                    state.lineLength_part1= MaestroA.rounder(templine/100000.0, 5);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 7);
                    templine2=(int)(100000000.0*state.lineLength_part2);
                     state.lineLength= MaestroA.rounder((state.lineLength_part1+state.lineLength_part2), 8);
                }
        else if ((state.lineLength>=0.1)&&(state.lineLength<1.0))
        {
                    templine=(int)(10000*state.lineLength);
                    state.lineLength_part1= MaestroA.rounder(templine/10000.0, 5);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 7);
                    templine2=(int)(10000000.0*state.lineLength_part2);
                     state.lineLength= MaestroA.rounder((state.lineLength_part1+state.lineLength_part2), 8);
                }
        else if ((state.lineLength>=1.0)&&(state.lineLength<10.0))
        {
                    templine=(int)(1000*state.lineLength);
                    state.lineLength_part1= MaestroA.rounder(templine/1000.0, 5);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 6);
                    templine2=(int)(1000000.0*state.lineLength_part2);
                     state.lineLength= MaestroA.rounder((state.lineLength_part1+state.lineLength_part2), 7);
                }
        else if ((state.lineLength>=10.0)&&(state.lineLength<100.0))
        {
                    templine=(int)(100*state.lineLength);
                    state.lineLength_part1= MaestroA.rounder(templine/100.0, 4);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 5);
                    templine2=(int)(100000.0*state.lineLength_part2);
                     state.lineLength= MaestroA.rounder((state.lineLength_part1+state.lineLength_part2), 6);
                }
        else if ((state.lineLength>=100.0)&&(state.lineLength<1000.0))
        {
                    templine=(int)(10*state.lineLength);
                    state.lineLength_part1= MaestroA.rounder(templine/10.0, 3);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 4);
                    templine2=(int)(10000.0*state.lineLength_part2);
                     state.lineLength= MaestroA.rounder((state.lineLength_part1+state.lineLength_part2), 5);
                }
        else if ((state.lineLength>=1000.0)&&(state.lineLength<10000.0))
        {
                    templine=(int)(state.lineLength);
                    state.lineLength_part1= MaestroA.rounder(templine, 2);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 3);
                    templine2=(int)(1000.0*state.lineLength_part2);
                     state.lineLength= MaestroA.rounder((state.lineLength_part1+state.lineLength_part2), 4);
                }
        else if ((state.lineLength>=10000.0)&&(state.lineLength<=100000.0))
        {
                    templine=(int)(state.lineLength/10);
                    state.lineLength_part1= MaestroA.rounder(templine*10.0, 2);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 2);
                    templine2=(int)(100.0*state.lineLength_part2);
                    state.lineLength= MaestroA.rounder((state.lineLength_part1+state.lineLength_part2), 3);
                }
        else if (state.lineLength>100000.0)
         {
                    // Same clamp to 100000 with divisor 100, leaving templine 1000 and templine2
                    // 0.
                    state.lineLength=100000.0;
                    templine=(int)(state.lineLength/100);
                    state.lineLength_part1= MaestroA.rounder(templine*100.0, 2);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 3);
                    templine2=(int)(1000.0*state.lineLength_part2);
        }

        // These counters feed both setLineLength and the later slider2 floor test.
        state.linecounter1=templine;
        state.linecounter2=templine2;

         state.ignition();

        slidepanel.setLineLength(state.lineLength, state.lineLength_part1,state.lineLength_part2,state.linecounter1,state.linecounter2);

            send_shock_wave();
            // Zeroed after the refresh, so the Smith and graph updates below start from position
            // 0.
            state.xpos=0.0;   //x-direction position along transmission line in wavelengths
            state.xpos_meters=0.0;

            slidepanel.reset();

        sp.setxpos(state.xpos);
        sp.setZin(state.Zin,state.lineZ0);
        sp.setZL(state.ZL,state.lineZ0);
        sp2.setxpos(state.xpos);
        sp2.setZin(state.Zin,state.lineZ0);
        sp2.setZL(state.ZL,state.lineZ0);
        mgpa.tgc1.setXpos(state.xpos);
        mgpa.tgc2.setXpos(state.xpos);
        mgpa.plotImpedance(state);
        mgpb.tgc1.setXpos(state.xpos);
        mgpb.tgc2.setXpos(state.xpos);
        mgpb.plotImpedance(state);
            ccan.repaint();
             outputpanel.canvas1.repaint();
             outputpanel.canvas2.repaint();

        state.ignition();

        mgpa.tgc1.repaint();
        mgpa.tgc2.repaint();
        mgpb.tgc1.repaint();
        mgpb.tgc2.repaint();

        if (state.lineLength_meters>15.0*state.wavelength)
        {
            state.IsLengthTooLarge=true;
            state.IsLengthTooSmall=false;
            mgpa.setTooLarge(state.IsLengthTooLarge);
            mgpa.setTooSmall(state.IsLengthTooSmall);
            mgpa.repaint();
        }
        else if (state.lineLength<0.0001)
        {
            state.IsLengthTooLarge=false;
            state.IsLengthTooSmall=true;
            mgpa.setTooLarge(state.IsLengthTooLarge);
            mgpa.setTooSmall(state.IsLengthTooSmall);
            mgpa.repaint();
        }
        else
        {
            state.IsLengthTooLarge=false;
            state.IsLengthTooSmall=false;
            mgpa.setTooLarge(state.IsLengthTooLarge);
            mgpa.setTooSmall(state.IsLengthTooSmall);
            mgpa.repaint();
        }
        if (state.lineLength_meters>15.0*state.wavelength)
        {
            state.IsLengthTooLarge2=true;
            state.IsLengthTooSmall2=false;
            mgpb.setTooLarge(state.IsLengthTooLarge2);
            mgpb.setTooSmall(state.IsLengthTooSmall2);
            mgpb.repaint();
        }
        else if (state.lineLength<0.0001)
        {
            state.IsLengthTooLarge2=false;
            state.IsLengthTooSmall2=true;
            mgpb.setTooLarge(state.IsLengthTooLarge2);
            mgpb.setTooSmall(state.IsLengthTooSmall2);
            mgpb.repaint();
        }
        else
        {
            state.IsLengthTooLarge2=false;
            state.IsLengthTooSmall2=false;
            mgpb.setTooLarge(state.IsLengthTooLarge2);
            mgpb.setTooSmall(state.IsLengthTooSmall2);
            mgpb.repaint();
        }

            // The sliders are locked outside the allowed frequency band and unlocked inside it,
            // with both ends included.
            if ((state.frequency<state.f_bottom)||(state.frequency>state.f_top))
            {
                slidepanel.slider.setEnabled(false);
                slidepanel.slider2.setEnabled(false);
            }
            else
            {
                slidepanel.slider.setEnabled(true);
                slidepanel.slider2.setEnabled(true);
            }
            }

        }

        // Position step buttons b2a and b2b behave exactly like moving slider: slider2 is parked
        // at its maximum and xpos is read from getValue alone.
        if ((evt.getSource()==slidepanel.b2a)||(evt.getSource()==slidepanel.b2b))   {

            slidepanel.slider2.setValue(slidepanel.slider2.getMaximum());

            state.xpos=slidepanel.getValue();   //x-direction position along transmission line in wavelengths

        if (state.xpos==state.lineLength) slidepanel.slider2.setEnabled(false);
        else slidepanel.slider2.setEnabled(true);

            state.xpos_meters=state.xpos*state.wavelength;  //x-direction position along transmission line in meters

        send_shock_wave();

        ccan.repaint();
        sp.setZin(state.Zin,state.lineZ0);
        sp2.setZin(state.Zin,state.lineZ0);
        mgpa.tgc1.setXpos(state.xpos);
        mgpa.tgc2.setXpos(state.xpos);
        mgpb.tgc1.setXpos(state.xpos);
        mgpb.tgc2.setXpos(state.xpos);

        }

        // Buttons b3a and b3b repeat the slider2 handling, including the floor applied while
        // slider is at 0.
        if ((evt.getSource()==slidepanel.b3a)||(evt.getSource()==slidepanel.b3b))  {
            if ((slidepanel.slider.getValue()==0)&&(slidepanel.slider2.getValue()<(slidepanel.SCROLLMAX2-state.linecounter2)))
            {slidepanel.slider2.setValue(slidepanel.SCROLLMAX2-state.linecounter2-1);}
            state.xpos=slidepanel.getValue()+slidepanel.getValue2();   //x-direction position along transmission line in wavelengths

        state.xpos_meters=state.xpos*state.wavelength;  //x-direction position along transmission line in meters

        send_shock_wave();

        ccan.repaint();
        sp.setZin(state.Zin,state.lineZ0);
        sp2.setZin(state.Zin,state.lineZ0);
        mgpa.tgc1.setXpos(state.xpos);
        mgpa.tgc2.setXpos(state.xpos);
        mgpb.tgc1.setXpos(state.xpos);
        mgpb.tgc2.setXpos(state.xpos);
        }

        // Reopens the instructions at their normal bounds. The panels underneath keep their
        // visibility and reappear once the instructions are dismissed.
        if (evt.getSource()==fpanel.bupdate)    {
            instructions.setVisible(true);
            instructions.setBounds(10+xmove,223+ymove,625,322);
        }

        // Dismissing the instructions moves them 10000 pixels below the window and restores the
        // layout recorded by the layout menu. If none of OptionOne, OptionTwo or OptionThree is
        // set, only the instructions disappear.
        if (evt.getSource()==instructions.bupdate)  {
            instructions.setVisible(false);
            instructions.setBounds(10+xmove,223+ymove+10000,625,322);
        // Plots and output: the narrow graph with its tgc graphs, plus the output panel, backed by
        // pgraph and pout.
        if (state.OptionOne)
        {
            loadpanel.setVisible(false);
            linepanel.setVisible(false);
            mgpa.setVisible(true);
        mgpa.tgc1.setVisible(true);
        mgpa.tgc2.setVisible(true);
        mgpb.setVisible(false);
        mgpb.tgc1.setVisible(false);
        mgpb.tgc2.setVisible(false);
        outputpanel.setVisible(true);
        mgpa.plotImpedance(state);
        mgpb.plotImpedance(state);
        pgraph.setVisible(true);
        pout.setVisible(true);
        pinput.setVisible(false);
            cp.c1.select("  Display Plots & Output Data");
        }
        else if (state.OptionTwo)
        {
            // Wide plots: only mgpb and its tgc graphs, over pinput. Both graphs replot first.
            loadpanel.setVisible(false);
            linepanel.setVisible(false);
            mgpa.setVisible(false);
        mgpa.tgc1.setVisible(false);
        mgpa.tgc2.setVisible(false);
        outputpanel.setVisible(false);
        mgpa.plotImpedance(state);
        mgpb.plotImpedance(state);
        mgpb.setVisible(true);
        mgpb.tgc1.setVisible(true);
        mgpb.tgc2.setVisible(true);
        mgpb.plotImpedance(state);
        pgraph.setVisible(false);
        pout.setVisible(false);
        pinput.setVisible(true);
            cp.c1.select("  Display Wide Format Plots");
        }
        else if (state.OptionThree)
        {
            // Line and load entry: linepanel and loadpanel show over pgraph and pout, and all
            // graphs are hidden.
            loadpanel.setVisible(true);
            linepanel.setVisible(true);
            mgpa.setVisible(false);
        mgpa.tgc1.setVisible(false);
        mgpa.tgc2.setVisible(false);
        mgpb.setVisible(false);
        mgpb.tgc1.setVisible(false);
        mgpb.tgc2.setVisible(false);
        outputpanel.setVisible(false);
        mgpa.plotImpedance(state);
        mgpb.plotImpedance(state);
        pgraph.setVisible(true);
        pout.setVisible(true);
        pinput.setVisible(false);
            cp.c1.select("  Set Line and Load");
        }
        }

        // Switch to the larger chart: sp2 takes over, and its impedance or admittance mode, SWR
        // circle and SWR line are copied from sp's controls. Mode 1 is paired with Zin and mode 2
        // with Yin, and ZL, Zin and Yin are read from sp2.sc.
        if (evt.getSource()==sp.small)  {
            sp.setVisible(false);
            psmith.setVisible(false);
            sp2.setVisible(true);
            psmith2.setVisible(true);
        if (sp.scon.imp.getState())
        {
            sp2.scon.imp.setState(true);
            sp2.scon.adm.setState(false);
            sp2.set_impedance(true);
            sp2.set_admittance(false);
            sp2.sm.setMode(1);
            sp2.sm.setZL(sp2.sc.getZL());
            sp2.sm.setZin(sp2.sc.getZin());
        }
        else
        {
            sp2.scon.imp.setState(false);
            sp2.scon.adm.setState(true);
            sp2.set_impedance(false);
            sp2.set_admittance(true);
            sp2.sm.setMode(2);
            sp2.sm.setZL(sp2.sc.getZL());
            sp2.sm.setYin(sp2.sc.getYin());
        }


        // The SWR circle and line states are copied one by one, so the new view shows what the old
        // one did.
        if (sp.scon.swr.getState())
        {
            sp2.scon.swr.setState(true);
            sp2.sc.set_swr_circle(true);
        }
        else
        {
            sp2.scon.swr.setState(false);
            sp2.set_swr_circle(false);
        }
        if (sp.scon.swrline.getState())
        {
            sp2.scon.swrline.setState(true);
            sp2.set_swr_line(true);
        }
        else
        {
            sp2.scon.swrline.setState(false);
            sp2.set_swr_line(false);
        }

        sp2.repaint();
    }
        // Switch back to the smaller chart, copying mode and SWR settings from sp2's controls.
        // Values are read from sp.sc, then sp repaints.
        if (evt.getSource()==sp2.large)  {
            sp.setVisible(true);
            psmith.setVisible(true);
            sp2.setVisible(false);
            psmith2.setVisible(false);
        if (sp2.scon.imp.getState())
        {
            sp.scon.imp.setState(true);
            sp.scon.adm.setState(false);
            sp.set_impedance(true);
            sp.set_admittance(false);
            sp.sm.setMode(1);
            sp.sm.setZL(sp.sc.getZL());
            sp.sm.setZin(sp.sc.getZin());
        }
        else
        {
            sp.scon.imp.setState(false);
            sp.scon.adm.setState(true);
            sp.set_impedance(false);
            sp.set_admittance(true);
            sp.sm.setMode(2);
            sp.sm.setZL(sp.sc.getZL());
            sp.sm.setYin(sp.sc.getYin());
        }

        if (sp2.scon.swr.getState())
        {
            sp.scon.swr.setState(true);
            sp.set_swr_circle(true);
        }
        else
        {
            sp.scon.swr.setState(false);
            sp.set_swr_circle(false);
        }
        if (sp2.scon.swrline.getState())
        {
            sp.scon.swrline.setState(true);
            sp.set_swr_line(true);
        }
        else
        {
            sp.scon.swrline.setState(false);
            sp.set_swr_line(false);
        }

        sp.repaint();
        }

        // Either colour button flips colore_dark on both panels together. The new value is decided
        // from the panel whose button was pressed, so the two always match afterwards.
        if (evt.getSource() == sp2.colore)    {
            if(sp2.colore_dark) {
                sp2.colore_dark=false;
                sp2.sc.setColoreDark(false);
                sp.colore_dark=false;
                sp.sc.setColoreDark(false);
            }
            else    {
                sp2.colore_dark=true;
                sp2.sc.setColoreDark(true);
                sp.colore_dark=true;
                sp.sc.setColoreDark(true);
            }
        }

        if (evt.getSource() == sp.colore)    {
            if(sp.colore_dark) {
                sp.colore_dark=false;
                sp.sc.setColoreDark(false);
                sp2.colore_dark=false;
                sp2.sc.setColoreDark(false);
            }
            else    {
                sp.colore_dark=true;
                sp.sc.setColoreDark(true);
                sp2.colore_dark=true;
                sp2.sc.setColoreDark(true);
            }
        }

    	// Applies the line settings. Z0 below 0 becomes 50 and epsilon_r below 1 becomes 1.0, each
    	// written back into its field so the form shows what was used; a Z0 of exactly 0 is
    	// accepted.
    	if (evt.getSource()==linepanel.lowpanel.b1) {
    	    if (linepanel.lowpanel.getValue(0)<0) {
    	        state.lineZ0=50;
    	        linepanel.lowpanel.setValue(50,0);
            }
            else
    	    state.lineZ0=linepanel.lowpanel.getValue(0);


    	    if (linepanel.lowpanel.getValue(1)<1) {
    	        state.epsilon_r=1.0;
    	        linepanel.lowpanel.setValue(1.0,1);
            }
            else
    	    state.epsilon_r=linepanel.lowpanel.getValue(1);

            // Wavelength is light_velocity / (sqrt(epsilon_r * mu_r) * frequency). For example, a
            // light_velocity of 3e8, epsilon_r 4, mu_r 1 and 1e9 Hz give 0.15 m.
            state.wavelength = state.light_velocity/(Math.sqrt(state.epsilon_r*state.mu_r)*state.frequency);

        // linepanel.Is_Wavelength decides the unit of field 2, and both units end up stored. For
        // example, 0.3 entered in meters with a 0.15 m wavelength gives lineLength 2.0. A negative
        // entry in either unit resets the length and the field to 0.
        if(linepanel.Is_Wavelength){
            if (linepanel.lowpanel.getValue(2)<0) {  //length less than 0
    	        state.lineLength=0.0;
                state.lineLength_meters=0.0;
    	        linepanel.lowpanel.setValue(0.0,2);
            }
            else {
        	state.lineLength=linepanel.lowpanel.getValue(2);  //line length in wavelengths
                state.lineLength_meters=linepanel.lowpanel.getValue(2)*state.wavelength; //line length in meters
            }
        }
        else { //if Meters are selected
            if (linepanel.lowpanel.getValue(2)<0) {  //length less than 0
    	        state.lineLength=0.0;
                state.lineLength_meters=0.0;
    	        linepanel.lowpanel.setValue(0.0,2);
            }
            else {
        	state.lineLength=linepanel.lowpanel.getValue(2)/(state.wavelength);  //line length in wavelengths
                state.lineLength_meters=linepanel.lowpanel.getValue(2);  //line length in meters
            }
        }

        // A new line always puts the observation point back at the start.
        state.xpos=0.0;  //x-direction position along transmission line in wavelengths
        state.xpos_meters=0.0;

        // split the length into a coarse and a fine part for the two sliders
        int templine, templine2;
        templine=10000;
        templine2=1000;
        // This copy of the split puts everything under 1 into one range with factor 10^4, so short
        // lines keep fewer digits in templine. For example, 0.00037512 gives templine 3 and
        // templine2 751.
        if (state.lineLength<1)
        {
                    templine=(int)(10000*state.lineLength);
                    state.lineLength_part1= MaestroA.rounder(templine/10000.0, 5);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 7);
                    templine2=(int)(10000000.0*state.lineLength_part2);
                     state.lineLength= MaestroA.rounder((state.lineLength_part1+state.lineLength_part2), 8);
                }
        else if ((state.lineLength>=1)&&(state.lineLength<10))
        {
                    templine=(int)(1000*state.lineLength);
                    state.lineLength_part1= MaestroA.rounder(templine/1000.0, 5);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 6);
                    templine2=(int)(1000000.0*state.lineLength_part2);
                     state.lineLength= MaestroA.rounder((state.lineLength_part1+state.lineLength_part2), 7);
                }
        else if ((state.lineLength>=10)&&(state.lineLength<100))
        {
                    templine=(int)(100*state.lineLength);
                    state.lineLength_part1= MaestroA.rounder(templine/100.0, 4);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 5);
                    templine2=(int)(100000.0*state.lineLength_part2);
                     state.lineLength= MaestroA.rounder((state.lineLength_part1+state.lineLength_part2), 6);
                }
        else if ((state.lineLength>=100)&&(state.lineLength<1000))
        {
                    templine=(int)(10*state.lineLength);
                    state.lineLength_part1= MaestroA.rounder(templine/10.0, 3);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 4);
                    templine2=(int)(10000.0*state.lineLength_part2);
                     state.lineLength= MaestroA.rounder((state.lineLength_part1+state.lineLength_part2), 5);
                }
        else if ((state.lineLength>=1000)&&(state.lineLength<10000))
        {
                    templine=(int)(state.lineLength);
                    state.lineLength_part1= MaestroA.rounder(templine, 2);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 3);
                    templine2=(int)(1000.0*state.lineLength_part2);
                     state.lineLength= MaestroA.rounder((state.lineLength_part1+state.lineLength_part2), 4);
                }
        else if ((state.lineLength>=10000) && (state.lineLength<=100000))
        {
            templine=(int)(state.lineLength/10);
            state.lineLength_part1= MaestroA.rounder(templine*10.0, 2);
            state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 2);
            templine2=(int)(100.0*state.lineLength_part2);
            state.lineLength= MaestroA.rounder((state.lineLength_part1+state.lineLength_part2), 3);

        }
        else if (state.lineLength>100000) {
                    // Lengths above 100000 are clamped with divisor 10 here, giving templine 10000
                    // and templine2 0, where the frequency handlers use divisor 100.
                    state.lineLength=100000.0;
                    templine=(int)(state.lineLength/10);
                    state.lineLength_part1= MaestroA.rounder(templine*10.0, 2);
                    state.lineLength_part2= MaestroA.rounder((state.lineLength-state.lineLength_part1), 3);
                    templine2=(int)(100.0*state.lineLength_part2);
        }

        state.linecounter1=templine;
        state.linecounter2=templine2;

            // Writes the split-and-rounded length back into field 2 in the unit the user chose.
            if(linepanel.Is_Wavelength)
                linepanel.lowpanel.setValue( state.lineLength,2);
            else
                linepanel.lowpanel.setValue(state.lineLength_meters,2);

            // ignition runs after the new length, Z0 and wavelength are set, and before the limit
            // tests read lineLength_meters.
            state.ignition();
        if (state.lineLength_meters>15.0*state.wavelength)
        {
            state.IsLengthTooLarge=true;
            state.IsLengthTooSmall=false;
            mgpa.setTooLarge(state.IsLengthTooLarge);
            mgpa.setTooSmall(state.IsLengthTooSmall);
            mgpa.repaint();
        }
        else if (state.lineLength<0.0001)
        {
            state.IsLengthTooLarge=false;
            state.IsLengthTooSmall=true;
            mgpa.setTooLarge(state.IsLengthTooLarge);
            mgpa.setTooSmall(state.IsLengthTooSmall);
            mgpa.repaint();
        }
        else
        {
            state.IsLengthTooLarge=false;
            state.IsLengthTooSmall=false;
            mgpa.setTooLarge(state.IsLengthTooLarge);
            mgpa.setTooSmall(state.IsLengthTooSmall);
            mgpa.repaint();
        }
        if (state.lineLength_meters>15.0*state.wavelength)
        {
            state.IsLengthTooLarge2=true;
            state.IsLengthTooSmall2=false;
            mgpb.setTooLarge(state.IsLengthTooLarge2);
            mgpb.setTooSmall(state.IsLengthTooSmall2);
            mgpb.repaint();
        }
        else if (state.lineLength<0.0001)
        {
            state.IsLengthTooLarge2=false;
            state.IsLengthTooSmall2=true;
            mgpb.setTooLarge(state.IsLengthTooLarge2);
            mgpb.setTooSmall(state.IsLengthTooSmall2);
            mgpb.repaint();
        }
        else
        {
            state.IsLengthTooLarge2=false;
            state.IsLengthTooSmall2=false;
            mgpb.setTooLarge(state.IsLengthTooLarge2);
            mgpb.setTooSmall(state.IsLengthTooSmall2);
            mgpb.repaint();
        }


            slidepanel.setLineLength(state.lineLength, state.lineLength_part1,state.lineLength_part2,state.linecounter1,state.linecounter2);

        // The main slider's range is rebuilt from templine: its maximum becomes templine + 1, and
        // setValues is then called with templine, 1, 0 and templine + 1 before reset.
        slidepanel.slider.setMaximum(templine + 1);

            slidepanel.slider.setValues(templine, 1, 0, templine + 1);

            slidepanel.reset();


        sp.setxpos(state.xpos);
        sp.setZin(state.Zin,state.lineZ0);
        sp.setZL(state.ZL,state.lineZ0);
        // This path also sends Yin and YL to both Smith panels, which send_shock_wave does not.
        sp.setYin(state.Yin,state.lineZ0);
        sp.setYL(state.YL,state.lineZ0);
        sp2.setxpos(state.xpos);
        sp2.setZin(state.Zin,state.lineZ0);
        sp2.setZL(state.ZL,state.lineZ0);
        sp2.setYin(state.Yin,state.lineZ0);
        sp2.setYL(state.YL,state.lineZ0);
            ccan.repaint();
             outputpanel.canvas1.repaint();
             outputpanel.canvas2.repaint();

        state.ignition();

        mgpa.tgc1.setXpos(state.xpos);
        mgpa.tgc2.setXpos(state.xpos);
        mgpa.tgc1.repaint();
        mgpa.tgc2.repaint();
        mgpb.tgc1.setXpos(state.xpos);
        mgpb.tgc2.setXpos(state.xpos);
        mgpb.tgc1.repaint();
        mgpb.tgc2.repaint();

            // The same frequency-band lock runs as in the frequency handlers, now against the new
            // wavelength settings.
            if ((state.frequency<state.f_bottom)||(state.frequency>state.f_top))
            {
                slidepanel.slider.setEnabled(false);
                slidepanel.slider2.setEnabled(false);
            }
            else
            {
                slidepanel.slider.setEnabled(true);
                slidepanel.slider2.setEnabled(true);
            }

     	}

    	else if (evt.getSource()==loadpanel.b1)
    	{
    	    // When loadpanel.c1 is on, the entry is an impedance; otherwise it is an admittance. A
    	    // negative real part is dropped, the entry becomes purely reactive and the other form
    	    // is set to its reciprocal: Z = -10 + j50 becomes Z = j50 with Y = -j0.02. A zero
    	    // imaginary part there yields an infinite double, not an exception.
    	    if (loadpanel.c1.getState())
    	    {
      		double temp1, temp2;
      		temp1=Complex.Real(loadpanel.getValue(0));
               temp2=Complex.Imaginary(loadpanel.getValue(0));
               if (temp1<0.0) {
                state.ZL=new Complex(0.0,temp2);
                state.YL=new Complex(0.0,-1.0/temp2);
                loadpanel.setValue(state.ZL,0);

               }
               else
                    state.ZL=loadpanel.getValue(0);

               // Records which form the user entered, so the load type is kept on the state
               // alongside the values.
               state.is_Load_Ztype=true;
    	    }
    	    else
    	    {
      		// Admittance entry: same rule with the roles swapped, Y = j·temp2 paired with Z =
      		// -j/temp2. A non-negative real part stores only YL here.
      		double temp1, temp2;
      		temp1=Complex.Real(loadpanel.getValue(0));
               temp2=Complex.Imaginary(loadpanel.getValue(0));
               if (temp1<0.0) {
                state.YL=new Complex(0.0,temp2);
                state.ZL=new Complex(0.0,-1.0/temp2);
                loadpanel.setValue(state.YL,0);

               }
               else
                    state.YL=loadpanel.getValue(0);

               state.is_Load_Ztype=false;
    	    }

    	    // ignition runs before the Smith panels read Zin, ZL, Yin and YL. No graph replot
    	    // happens on this path.
    	    state.ignition();
        sp.setxpos(state.xpos);
        sp.setZin(state.Zin,state.lineZ0);
        sp.setZL(state.ZL,state.lineZ0);
        sp.setYin(state.Yin,state.lineZ0);
        sp.setYL(state.YL,state.lineZ0);
        sp2.setxpos(state.xpos);
        sp2.setZin(state.Zin,state.lineZ0);
        sp2.setZL(state.ZL,state.lineZ0);
        sp2.setYin(state.Yin,state.lineZ0);
        sp2.setYL(state.YL,state.lineZ0);
            ccan.repaint();
             outputpanel.canvas1.repaint();
             outputpanel.canvas2.repaint();
    	}

    	else if (evt.getSource()==generatorpanel.b1)
    	{
    	    // Vg is copied as entered. A Zg with a negative real part becomes 100 plus the same
    	    // imaginary part and is written back, so -5 + j20 becomes 100 + j20.
    	    state.generator.setVg(generatorpanel.getValue(0));
    	    Complex temp3=new Complex(1.0,1.0);
      		double temp1, temp2;
      		temp1=Complex.Real(generatorpanel.getValue(1));
               temp2=Complex.Imaginary(generatorpanel.getValue(1));
               if (temp1<0.0) {
                temp3=new Complex(100.0,temp2);
    	        state.generator.setZg(temp3);
            		generatorpanel.setValue(temp3,1);
               }
               else
    	        state.generator.setZg(generatorpanel.getValue(1));

    	    // The refresh follows so the displays pick up the new generator values.
    	    send_shock_wave();
    	    }
    	else if (evt.getSource()==msp.stp1.b1)
    	{
            // Stub apply buttons refresh only while their stub is enabled, like the stub sliders.
            if (state.stub[0].isEnable()) send_shock_wave();
    	}
    	else if (evt.getSource()==msp.stp2.b1)
    	{
            if (state.stub[1].isEnable()) send_shock_wave();
    	}
    	else if (evt.getSource()==msp.stp3.b1)
    	{
            if (state.stub[2].isEnable()) send_shock_wave();
    	}
    }

    /**
     * Handles the layout and review menus, the light-speed checkboxes, the narrow graph's selector
     * and the stub item controls. The first four tests are separate ifs; an else-if chain starts
     * at cp.c1.
     */
    public void itemStateChanged(ItemEvent evt){

        // getSelectedObjects()[0] on ie supplies the label each menu branch tests.
        ItemSelectable ie= evt.getItemSelectable();

        // Same large-to-small Smith switch as in actionPerformed, except that ZL, Zin and Yin are
        // read from sp2.sc, and sp2 is repainted at the end.
        if (evt.getSource()==sp2.large)  {

            sp.setVisible(true);
            psmith.setVisible(true);

            sp2.setVisible(false);
            psmith2.setVisible(false);
        if (sp2.scon.imp.getState())
        {
            sp.scon.imp.setState(true);
            sp.scon.adm.setState(false);
            sp.set_impedance(true);
            sp.set_admittance(false);
            sp.sm.setMode(1);
            sp.sm.setZL(sp2.sc.getZL());
            sp.sm.setZin(sp2.sc.getZin());
        }
        else
        {
            sp.scon.imp.setState(false);
            sp.scon.adm.setState(true);
            sp.set_impedance(false);
            sp.set_admittance(true);
            sp.sm.setMode(2);
            sp.sm.setZL(sp2.sc.getZL());
            sp.sm.setYin(sp2.sc.getYin());
        }

        if (sp2.scon.swr.getState())
        {
            sp.scon.swr.setState(true);
            sp.set_swr_circle(true);
        }
        else
        {
            sp.scon.swr.setState(false);
            sp.set_swr_circle(false);
        }
        if (sp2.scon.swrline.getState())
        {
            sp.scon.swrline.setState(true);
            sp.set_swr_line(true);
        }
        else
        {
            sp.scon.swrline.setState(false);
            sp.set_swr_line(false);
        }


        sp2.repaint();
    }
    	// Sets UseExactLight, then recomputes the wavelength from light_velocity as it stands
    	// before ignition runs. Only the xpos-driven displays refresh; no graph is replotted.
    	if (evt.getSource()==linepanel.c1)	{
    	    state.UseExactLight=true;
            state.wavelength = state.light_velocity/(Math.sqrt(state.epsilon_r*state.mu_r)*state.frequency);
    	        state.ignition();

    	        mgpa.setXpos(state.xpos);
    	        mgpb.setXpos(state.xpos);

        sp.setxpos(state.xpos);
        sp.setZin(state.Zin,state.lineZ0);
        sp2.setxpos(state.xpos);
        sp2.setZin(state.Zin,state.lineZ0);
            mgpa.tgc1.repaint();
            mgpa.tgc2.repaint();
            mgpb.tgc1.repaint();
            mgpb.tgc2.repaint();

             outputpanel.canvas1.repaint();
             outputpanel.canvas2.repaint();

            slidepanel.repaint();

 	    }
        // Same steps with UseExactLight cleared.
        if (evt.getSource()==linepanel.c2) 	    {
    	    state.UseExactLight=false;
            state.wavelength = state.light_velocity/(Math.sqrt(state.epsilon_r*state.mu_r)*state.frequency);
    	        state.ignition();

    	        mgpa.setXpos(state.xpos);
    	        mgpb.setXpos(state.xpos);

        sp.setxpos(state.xpos);
        sp.setZin(state.Zin,state.lineZ0);
        sp2.setxpos(state.xpos);
        sp2.setZin(state.Zin,state.lineZ0);
            mgpa.tgc1.repaint();
            mgpa.tgc2.repaint();
            mgpb.tgc1.repaint();
            mgpb.tgc2.repaint();

             outputpanel.canvas1.repaint();
             outputpanel.canvas2.repaint();

            slidepanel.repaint();

 	    }
           // Each layout hides the unused groups with setVisible(false) and also moves them 10000
           // pixels down, while moving the shown ones back to their bounds. Exactly one Option
           // flag is set, for the instructions dismissal to restore.
           if (evt.getSource()==cp.c1)	{
                // Plots and output: mgpa on the left, outputpanel on the right, pgraph and pout
                // behind them; mgpb, pinput, linepanel and loadpanel are moved away.
                if(ie.getSelectedObjects()[0]== "  Display Plots & Output Data")	{

        		loadpanel.setVisible(false);
        		linepanel.setVisible(false);
                    mgpa.setVisible(true);
            mgpa.tgc1.setVisible(true);
            mgpa.tgc2.setVisible(true);
            mgpb.setVisible(false);
            mgpb.tgc1.setVisible(false);
            mgpb.tgc2.setVisible(false);
            outputpanel.setVisible(true);
            mgpa.plotImpedance(state);
            mgpb.plotImpedance(state);
                pgraph.setVisible(true);
                pout.setVisible(true);
                pinput.setVisible(false);
            instructions.setVisible(false);
            state.OptionOne=true;
            state.OptionTwo=false;
            state.OptionThree=false;
            linepanel.setBounds(11+xmove,266+ymove+10000,308,278);
            loadpanel.setBounds(326+xmove,266+ymove+10000,308,278);
            outputpanel.setBounds(326+xmove,266+ymove,308,278);
            mgpa.setBounds(11+xmove,266+ymove,308,278);
            mgpb.setBounds(11+xmove,266+ymove+10000,623,278);
            pgraph.setBounds(10+xmove,265+ymove,310,280);
            pout.setBounds(325+xmove,265+ymove,310,280);
            pinput.setBounds(10+xmove,265+ymove+10000,625,280);

                }
                // Wide plots: only mgpb, over pinput, with the narrow graph, output and both entry
                // panels moved away.
                if(ie.getSelectedObjects()[0]=="  Display Wide Format Plots")	{
            loadpanel.setVisible(false);
            linepanel.setVisible(false);
            mgpa.setVisible(false);
        mgpa.tgc1.setVisible(false);
        mgpa.tgc2.setVisible(false);
        outputpanel.setVisible(false);
        mgpa.plotImpedance(state);
        mgpb.plotImpedance(state);
        mgpb.setVisible(true);
            mgpb.tgc1.setVisible(true);
            mgpb.tgc2.setVisible(true);
        mgpb.plotImpedance(state);
                pgraph.setVisible(false);
                pout.setVisible(false);
                pinput.setVisible(true);
            instructions.setVisible(false);
            state.OptionOne=false;
            state.OptionTwo=true;
            state.OptionThree=false;
            linepanel.setBounds(11+xmove,266+ymove+10000,308,278);
            loadpanel.setBounds(326+xmove,266+ymove+10000,308,278);
            outputpanel.setBounds(326+xmove,266+ymove+10000,308,278);
            mgpa.setBounds(11+xmove,266+ymove+10000,308,278);
            mgpb.setBounds(11+xmove,266+ymove,623,278);
            pgraph.setBounds(10+xmove,265+ymove+10000,310,280);
            pout.setBounds(325+xmove,265+ymove+10000,310,280);
            pinput.setBounds(10+xmove,265+ymove,625,280);
                }
                // Line and load entry: linepanel and loadpanel at their normal bounds over pgraph
                // and pout; all graphs and the output panel are moved away.
                if(ie.getSelectedObjects()[0]=="  Set Line and Load")	{
            loadpanel.setVisible(true);
            linepanel.setVisible(true);
                mgpa.setVisible(false);
        mgpa.tgc1.setVisible(false);
        mgpa.tgc2.setVisible(false);
                mgpb.setVisible(false);
            mgpb.tgc1.setVisible(false);
            mgpb.tgc2.setVisible(false);
        outputpanel.setVisible(false);
        mgpa.plotImpedance(state);
        mgpb.plotImpedance(state);
                pgraph.setVisible(true);
                pout.setVisible(true);
                pinput.setVisible(false);
            instructions.setVisible(false);
            state.OptionOne=false;
            state.OptionTwo=false;
            state.OptionThree=true;
            linepanel.setBounds(11+xmove,266+ymove,308,278);
            loadpanel.setBounds(326+xmove,266+ymove,308,278);
            outputpanel.setBounds(326+xmove,266+ymove+10000,308,278);
            mgpa.setBounds(11+xmove,266+ymove+10000,308,278);
            mgpb.setBounds(11+xmove,266+ymove+10000,623,278);
            pgraph.setBounds(10+xmove,265+ymove,310,280);
            pout.setBounds(325+xmove,265+ymove,310,280);
            pinput.setBounds(10+xmove,265+ymove+10000,625,280);
                }
    }	else if (evt.getSource()==cp.c2)	{
           // The review menu shows only the narrow graph or only the output panel. It changes
           // neither the Option flags nor the backing panels.
           if(ie.getSelectedObjects()[0]=="   Plot")	{
        		loadpanel.setVisible(false);
        		linepanel.setVisible(false);
                    msp.setVisible(false);
            generatorpanel.setVisible(false);
                	mgpa.setVisible(true);
            mgpa.tgc1.setVisible(true);
            mgpa.tgc2.setVisible(true);
            mgpa.setBounds(11+xmove,266+ymove,308,278);
            outputpanel.setVisible(false);
            mgpa.plotImpedance(state);
		}
                if(ie.getSelectedObjects()[0]=="Plots (time)")	{
            		loadpanel.setVisible(false);
        		linepanel.setVisible(false);
                    msp.setVisible(false);
            generatorpanel.setVisible(false);
                    mgpa.setVisible(false);
            outputpanel.setVisible(false);
		}
                     // Output review places outputpanel at its normal bounds, since a layout
                     // choice may have moved it 10000 pixels down.
                     if(ie.getSelectedObjects()[0]=="   Output")	{
        		loadpanel.setVisible(false);
        		linepanel.setVisible(false);
                    msp.setVisible(false);
            generatorpanel.setVisible(false);
                    mgpa.setVisible(false);
            outputpanel.setVisible(true);
            outputpanel.setBounds(326+xmove,266+ymove,308,278);
		}
    }	else if (evt.getSource()==mgpa.c1)    {
	   // Replots only for the standing-wave entry, but makes both tgc graphs visible for any
	   // selection.
	   if(ie.getSelectedObjects()[0]=="Standing Wave Pattern - | V | & | I |")	{
    	    mgpa.plotImpedance(state);
	   }
            mgpa.tgc1.setVisible(true);
            mgpa.tgc2.setVisible(true);
    }

    	else if ((evt.getSource()==msp.stp1.c1)||(evt.getSource()==msp.stp1.c2))
    	{
            // Stub item controls refresh every time, unlike stub sliders and buttons, which first
            // check isEnable.
            send_shock_wave();
    	}

    	else if ((evt.getSource()==msp.stp1.c3)||(evt.getSource()==msp.stp1.c4))
    	{
            send_shock_wave();
    	}

    	else if ((evt.getSource()==msp.stp2.c1)||(evt.getSource()==msp.stp2.c2))
    	{
            send_shock_wave();
    	}

    	else if ((evt.getSource()==msp.stp2.c3)||(evt.getSource()==msp.stp2.c4))
    	{
            send_shock_wave();
    	}

    	else if ((evt.getSource()==msp.stp3.c1)||(evt.getSource()==msp.stp3.c2))
    	{
            send_shock_wave();
    	}

    	else if ((evt.getSource()==msp.stp3.c3)||(evt.getSource()==msp.stp3.c4))
    	{
            send_shock_wave();
    	}
    }

/**
 * The shared refresh: runs ignition, sends xpos to both graph panels and both Smith panels and Zin
 * to the Smith panels, then repaints the circuit, the tgc graphs, the output canvases and the
 * slider strip. It sends neither ZL nor any admittance, so callers that change the load push those
 * themselves.
 */
private void send_shock_wave()
{ state.ignition();

        // xpos is read only after ignition, so every display gets the position as it stands once
        // the state has been processed.
        mgpa.setXpos(state.xpos);
        mgpb.setXpos(state.xpos);
            ccan.repaint();
        sp.setxpos(state.xpos);
        sp.setZin(state.Zin,state.lineZ0);
        sp2.setxpos(state.xpos);
        sp2.setZin(state.Zin,state.lineZ0);
            mgpa.tgc1.repaint();
            mgpa.tgc2.repaint();
            mgpb.tgc1.repaint();
            mgpb.tgc2.repaint();
             outputpanel.canvas1.repaint();
             outputpanel.canvas2.repaint();
            slidepanel.repaint();
}

}
