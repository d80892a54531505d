/*
 * Applies one fixed, branch-free boolean circuit to the integer wire fields of a shared
 * CipherState and changes them in place. The constructor stores the state object. Each call to
 * transform then runs the same list of AND, OR, XOR and AND-NOT steps from top to bottom, and many
 * fields serve both as inputs and as scratch space. A step often overwrites a field that a later
 * step reads, so the order of the statements is part of the result. Bitwise operators act on each
 * bit position on its own, so every bit of the wires is a separate run of the circuit.
 */
package unnamed;

final class SerpentSbox implements BlockTransform{

    /**
     * Only the constructor assigns this field. Every step of transform reads and writes fields of
     * this one object, so two instances built on the same state work on the same wires.
     */
    private CipherState state;

    /**
     * Keeps the reference and makes no copy, so the steps below change the caller's object in
     * place. A null state is accepted here but makes the first transform call throw
     * NullPointerException.
     */
    SerpentSbox(CipherState state){
        this.state = state;
    }

   /**
    * The body is straight-line code with no loops, branches or calls, so every call runs the same
    * statements in the same order. The only failure it can raise comes from a null state. A second
    * call does not repeat the first result, because it reads wires such as wire120 and wire160
    * that the first call rewrote. No step carries between bit positions, so no step can overflow.
    */
   @Override
   public final void transform(byte[] in, byte[] out)
    {
        // Fixed boolean circuit over the shared bit-sliced state; the byte arrays are not read.
        state.wire160 = state.wire120 ^ state.wire160;
        state.wire160 = state.wire160 ^ state.wire25;
        // wire148 absorbs the three-way parity wire120 ^ wire160 ^ wire25 built just above.
        // wire160 serves only as scratch here: it is overwritten with wire150 ^ wire39 a few steps
        // below, and nothing reads it in between.
        state.wire148 = state.wire160 ^ state.wire148;
        // wire121 becomes wire150 ^ (wire25 & wire121). This must run before the next step
        // replaces wire150 with wire1 ^ wire55; in the other order the new wire150 would be mixed
        // in.
        state.wire121 = state.wire25 & state.wire121;
        state.wire121 = state.wire150 ^ state.wire121;
        state.wire150 = state.wire1 ^ state.wire55;
        state.wire160 = state.wire150 ^ state.wire39;
        // OR followed by XOR with the same operand yields wire39 & ~wire150. With wire39 = 1100
        // and wire150 = 1010, the OR gives 1110, and XOR with 1010 leaves 0100, which equals 1100
        // & 0101.
        state.wire120 = state.wire39 | state.wire150;
        state.wire120 = state.wire150 ^ state.wire120;
        state.wire73 = state.wire120 ^ state.wire73;
        // The OR is rebuilt because wire120 no longer holds it. Masked by ~wire63 and xored with
        // wire155, it is folded into wire145.
        state.wire120 = state.wire39 | state.wire150;
        state.wire120 = state.wire120 & ~(state.wire63);
        state.wire120 = state.wire155 ^ state.wire120;
        state.wire145 = state.wire120 ^ state.wire145;
        // This chain ends with wire120 = wire73 ^ (wire47 | (wire138 ^ (wire63 | (wire55 ^ (wire1
        // & ~wire39))))). It reads the wire73 just updated, and it has to finish before wire73 is
        // reused on the next line. The result stays in wire120 until it feeds the wire60 fold
        // further down.
        state.wire120 = state.wire1 & ~(state.wire39);
        state.wire120 = state.wire55 ^ state.wire120;
        state.wire120 = state.wire63 | state.wire120;
        state.wire120 = state.wire138 ^ state.wire120;
        state.wire120 = state.wire47 | state.wire120;
        state.wire120 = state.wire73 ^ state.wire120;
        // wire73 becomes wire121 ^ (wire63 & ~(wire147 ^ ((wire1 ^ wire17) & wire25))). This reads
        // wire147 while it still holds its incoming value; wire147 is replaced by wire55 & wire1
        // shortly after.
        state.wire73 = state.wire1 ^ state.wire17;
        state.wire73 = state.wire73 & state.wire25;
        state.wire73 = state.wire147 ^ state.wire73;
        state.wire73 = state.wire63 & ~(state.wire73);
        state.wire73 = state.wire121 ^ state.wire73;
        state.wire99 = state.wire73 ^ state.wire99;
        // wire26 takes the freshly updated wire99, so these two folds must keep their order.
        // wire99 is then reused as wire26 & ~wire42, and wire73 becomes wire42 | wire26. Both come
        // from the new wire26.
        state.wire26 = state.wire99 ^ state.wire26;
        state.wire99 = state.wire26 & ~(state.wire42);
        state.wire73 = state.wire42 | state.wire26;
        // The old wire147 has already been consumed above, so the field now holds wire55 & wire1.
        // wire138 becomes (wire147 & wire63) ^ wire141 with the bits of wire47 cleared.
        state.wire147 = state.wire55 & state.wire1;
        state.wire138 = state.wire147 & state.wire63;
        state.wire138 = state.wire141 ^ state.wire138;
        state.wire138 = state.wire138 & ~(state.wire47);
        state.wire135 = state.wire147 ^ state.wire135;
        state.wire70 = state.wire135 ^ state.wire70;
        state.wire70 = state.wire47 | state.wire70;
        // wire135 becomes wire160 ^ (wire63 | (wire150 ^ (wire147 & ~wire39))). Here wire160 holds
        // wire150 ^ wire39 from above. The value flows into wire85, then into wire72 ^ (wire85 |
        // wire31), and finally into wire58.
        state.wire135 = state.wire147 & ~(state.wire39);
        state.wire135 = state.wire150 ^ state.wire135;
        state.wire135 = state.wire63 | state.wire135;
        state.wire135 = state.wire160 ^ state.wire135;
        state.wire85 = state.wire135 ^ state.wire85;
        state.wire85 = state.wire85 | state.wire31;
        state.wire85 = state.wire72 ^ state.wire85;
        state.wire58 = state.wire85 ^ state.wire58;
        // wire85 and wire72 are reused as wire42 & ~wire58 and wire26 & ~wire58, both taken from
        // the new wire58. wire72 was read in the step before, so moving these reassignments
        // earlier would change wire58.
        state.wire85 = state.wire42 & ~(state.wire58);
        state.wire72 = state.wire26 & ~(state.wire58);
        // wire91 is read here as an input before it is reused as scratch on the next two lines.
        state.wire135 = state.wire39 | state.wire147;
        state.wire135 = state.wire91 ^ state.wire135;
        // AND-NOT followed by XOR with the same operand gives wire147 & wire39. With wire147 =
        // 1100 and wire39 = 1010, the AND-NOT gives 0100, and 0100 ^ 1100 = 1000, which equals
        // 1100 & 1010.
        state.wire91 = state.wire147 & ~(state.wire39);
        state.wire91 = state.wire147 ^ state.wire91;
        // wire150 becomes wire89 ^ (wire91 & ~wire63) and is xored into wire138. Then wire138 =
        // wire120 ^ (wire138 | wire31) is folded into wire60, which drives the next group together
        // with wire6, wire14 and wire38.
        state.wire150 = state.wire91 & ~(state.wire63);
        state.wire150 = state.wire89 ^ state.wire150;
        state.wire138 = state.wire150 ^ state.wire138;
        state.wire138 = state.wire138 | state.wire31;
        state.wire138 = state.wire120 ^ state.wire138;
        state.wire60 = state.wire138 ^ state.wire60;
        // These two steps split wire6 into the bits where wire60 is 1 and the bits where it is 0.
        // With wire6 = 1100 and wire60 = 1010, wire138 gets 1000 and wire120 gets 0100. wire120
        // then becomes wire60 ^ (wire120 & wire14).
        state.wire138 = state.wire6 & state.wire60;
        state.wire120 = state.wire6 & ~state.wire60;
        state.wire120 = state.wire120 & state.wire14;
        state.wire120 = state.wire60 ^ state.wire120;
        state.wire111 = state.wire60 ^ state.wire111;
        state.wire150 = state.wire60 & ~(state.wire38);
        // wire89 and wire150 both receive wire6 & wire60 & ~wire38. wire89 keeps this product
        // because wire150 is rewritten straight away to wire60 ^ that product, folded into
        // wire161, and then changed again.
        state.wire89 = state.wire6 & state.wire150;
        state.wire150 = state.wire6 & state.wire150;
        state.wire150 = state.wire60 ^ state.wire150;
        state.wire161 = state.wire150 ^ state.wire161;
        state.wire150 = state.wire150 & ~(state.wire14);
        state.wire150 = state.wire60 ^ state.wire150;
        // With wire141 = wire38 & ~wire60, the next two steps give wire141 & ~wire6, because a ^
        // (b & a) equals a & ~b. With wire141 = 1100 and wire6 = 1010: 1000 ^ 1100 = 0100, which
        // equals 1100 & 0101. The result is then masked by ~wire14.
        state.wire141 = state.wire38 & ~(state.wire60);
        state.wire155 = state.wire6 & state.wire141;
        state.wire155 = state.wire141 ^ state.wire155;
        state.wire155 = state.wire155 & ~(state.wire14);
        // wire141 is rebuilt as wire111 ^ (wire14 & ~(wire6 & wire141)). This reads wire111 while
        // it still holds its folded value, before wire111 becomes wire38 | wire60.
        state.wire141 = state.wire6 & state.wire141;
        state.wire141 = state.wire14 & ~(state.wire141);
        state.wire141 = state.wire111 ^ state.wire141;
        // With wire111 = wire38 | wire60, the term wire111 & ~wire60 equals wire38 & ~wire60. For
        // wire38 = 1100 and wire60 = 1010: 1110 & 0101 = 0100. wire132 ends as wire111 ^ (wire6 &
        // ~that), and wire106 keeps wire6 & ~(wire38 | wire60) for later.
        state.wire111 = state.wire38 | state.wire60;
        state.wire106 = state.wire6 & ~(state.wire111);
        state.wire138 = state.wire111 ^ state.wire138;
        state.wire138 = state.wire14 & ~(state.wire138);
        state.wire132 = state.wire111 & ~(state.wire60);
        state.wire132 = state.wire6 & ~(state.wire132);
        state.wire132 = state.wire111 ^ state.wire132;
        // From here on wire111 holds wire38 & wire60 until it is masked by ~wire30 further down.
        // wire108 = wire60 & ~wire111 reduces to wire60 & ~wire38.
        state.wire111 = state.wire38 & state.wire60;
        state.wire97 = state.wire111 ^ state.wire6;
        state.wire97 = state.wire14 | state.wire97;
        state.wire108 = state.wire60 & ~(state.wire111);
        state.wire110 = state.wire6 & ~(state.wire108);
        state.wire66 = state.wire110 & state.wire14;
        state.wire110 = state.wire14 | state.wire110;
        state.wire110 = state.wire159 ^ state.wire110;
        // wire108 is rewritten from itself, so this has to follow the two wire110 steps that read
        // the earlier wire108.
        state.wire108 = state.wire6 & ~(state.wire108);
        state.wire108 = state.wire111 ^ state.wire108;
        state.wire97 = state.wire108 ^ state.wire97;
        state.wire92 = state.wire111 ^ state.wire92;
        state.wire92 = state.wire14 & state.wire92;
        state.wire92 = state.wire159 ^ state.wire92;
        // wire159 was read in the wire110 and wire92 steps above, so it can only now become wire38
        // ^ wire60. Adding wire6 a few steps later makes it a three-way parity, which is folded
        // into wire66.
        state.wire159 = state.wire38 ^ state.wire60;
        state.wire136 = state.wire6 & ~(state.wire159);
        state.wire136 = state.wire111 ^ state.wire136;
        state.wire138 = state.wire136 ^ state.wire138;
        state.wire159 = state.wire159 ^ state.wire6;
        state.wire66 = state.wire159 ^ state.wire66;
        // wire10 absorbs wire145 ^ ((wire109 ^ (wire47 | (wire91 ^ wire157))) & ~wire31). At this
        // point wire91 holds wire147 & wire39.
        state.wire157 = state.wire91 ^ state.wire157;
        state.wire157 = state.wire47 | state.wire157;
        state.wire157 = state.wire109 ^ state.wire157;
        state.wire157 = state.wire157 & ~(state.wire31);
        state.wire157 = state.wire145 ^ state.wire157;
        state.wire10 = state.wire157 ^ state.wire10;
        // This gives wire55 & ~(wire55 & wire1), which equals wire55 & ~wire1. For wire55 = 1100
        // and wire1 = 1010: 1100 & ~1000 = 0100, which equals 1100 & 0101. The result is then
        // widened by wire39 and xored with wire154, which is read here before being reused next.
        state.wire147 = state.wire55 & ~(state.wire147);
        state.wire147 = state.wire39 | state.wire147;
        state.wire147 = state.wire154 ^ state.wire147;
        state.wire154 = state.wire63 & ~(state.wire147);
        state.wire154 = state.wire160 ^ state.wire154;
        state.wire64 = state.wire154 ^ state.wire64;
        state.wire147 = state.wire147 & ~(state.wire63);
        state.wire147 = state.wire135 ^ state.wire147;
        state.wire70 = state.wire147 ^ state.wire70;
        state.wire70 = state.wire70 & ~(state.wire31);
        state.wire70 = state.wire64 ^ state.wire70;
        state.wire8 = state.wire70 ^ state.wire8;
        // Several fields receive the same wire8/wire32 product because each one is later changed
        // along its own path. wire70 and wire145 get wire8 & ~wire32. wire64, wire154 and wire157
        // get wire8 & wire32. wire160 gets (wire8 & ~wire32) ^ wire32, which is wire8 | wire32.
        // For 1100 and 1010 that is 0100 ^ 1010 = 1110.
        state.wire70 = state.wire8 & ~(state.wire32);
        state.wire64 = state.wire8 & state.wire32;
        state.wire147 = state.wire64 & ~(state.wire24);
        state.wire135 = state.wire64 & ~(state.wire24);
        state.wire154 = state.wire8 & state.wire32;
        state.wire160 = state.wire8 & ~(state.wire32);
        state.wire160 = state.wire32 ^ state.wire160;
        state.wire157 = state.wire8 & state.wire32;
        state.wire145 = state.wire8 & ~(state.wire32);
        // wire109 = wire9 & ~wire1 stays unchanged until it is folded into wire67 further down.
        // Only after that is wire109 reused for the wire17 term.
        state.wire109 = state.wire9 & ~(state.wire1);
        state.wire126 = state.wire109 ^ state.wire126;
        state.wire126 = state.wire126 & ~(state.wire63);
        state.wire126 = state.wire121 ^ state.wire126;
        state.wire151 = state.wire126 ^ state.wire151;
        // The updated wire30 is ORed into wire89, wire132 and wire155, each then xored with a
        // value from the wire6/wire60 group. wire143 absorbs wire30 directly.
        state.wire30 = state.wire151 ^ state.wire30;
        state.wire89 = state.wire30 | state.wire89;
        state.wire89 = state.wire120 ^ state.wire89;
        state.wire132 = state.wire30 | state.wire132;
        state.wire132 = state.wire108 ^ state.wire132;
        state.wire155 = state.wire30 | state.wire155;
        state.wire155 = state.wire97 ^ state.wire155;
        state.wire143 = state.wire30 ^ state.wire143;
        // With wire97 = wire0 | wire30, the term wire97 & ~wire30 equals wire0 & ~wire30. For
        // wire0 = 1100 and wire30 = 1010: 1110 & 0101 = 0100. wire151 becomes (wire54 & ~wire97) ^
        // wire97, which equals wire54 | wire0 | wire30.
        state.wire97 = state.wire0 | state.wire30;
        state.wire108 = state.wire97 & ~(state.wire30);
        state.wire120 = state.wire54 & ~(state.wire108);
        state.wire120 = state.wire0 ^ state.wire120;
        state.wire151 = state.wire54 & ~(state.wire97);
        state.wire151 = state.wire97 ^ state.wire151;
        state.wire126 = state.wire54 & ~(state.wire97);
        // wire91, wire159 and wire136 each take wire54 & wire0 & wire30 as separate copies,
        // because each is then changed on its own.
        state.wire121 = state.wire0 & state.wire30;
        state.wire91 = state.wire54 & state.wire121;
        state.wire91 = state.wire0 ^ state.wire91;
        state.wire159 = state.wire54 & state.wire121;
        state.wire136 = state.wire54 & state.wire121;
        state.wire136 =  state.wire30 ^ state.wire136;
        // wire81 = wire0 & ~wire30 is read by several copies of wire54 & wire81 (wire119, wire87,
        // wire96, wire163). wire81 itself is replaced by that product last, and it has to stay
        // last so the copies see the unmasked value.
        state.wire81 = state.wire0 & ~(state.wire30);
        state.wire126 = state.wire81 ^ state.wire126;
        state.wire119 = state.wire54 & state.wire81;
        state.wire77 = state.wire81 ^ state.wire54;
        state.wire87 = state.wire54 & state.wire81;
        state.wire87 = state.wire30 ^ state.wire87;
        state.wire96 = state.wire54 & state.wire81;
        state.wire163 = state.wire54 & state.wire81;
        state.wire163 = state.wire121 ^ state.wire163;
        state.wire81 = state.wire54 & state.wire81;
        // wire111 still holds wire38 & wire60. Masked by ~wire30, it is xored with wire106, which
        // still holds wire6 & ~(wire38 | wire60). This happens before wire106 becomes wire121 ^
        // (wire54 & wire30).
        state.wire111 = state.wire111 & ~(state.wire30);
        state.wire111 = state.wire106 ^ state.wire111;
        state.wire106 = state.wire54 & state.wire30;
        state.wire106 = state.wire121 ^ state.wire106;
        // wire164 = wire30 & ~wire0 first feeds wire119, and is then narrowed to wire54 & wire164.
        state.wire164 = state.wire30 & ~(state.wire0);
        state.wire119 = state.wire164 ^ state.wire119;
        state.wire164 = state.wire54 & state.wire164;
        state.wire138 = state.wire30 | state.wire138;
        state.wire138 = state.wire141 ^ state.wire138;
        state.wire141 = state.wire54 & state.wire30;
        state.wire141 = state.wire0 ^ state.wire141;
        state.wire161 = state.wire161 & ~(state.wire30);
        state.wire161 = state.wire92 ^ state.wire161;
        state.wire110 = state.wire110 & ~(state.wire30);
        state.wire110 = state.wire66 ^ state.wire110;
        // The old wire66 was consumed in the wire110 step above. The field now holds wire0 ^
        // wire30, which feeds wire92, wire164 and wire96. wire66 then becomes wire0 ^ (wire54 &
        // ~(wire0 ^ wire30)).
        state.wire66 = state.wire0 ^ state.wire30;
        state.wire92 = state.wire54 & ~(state.wire66);
        state.wire164 = state.wire66 ^ state.wire164;
        state.wire96 = state.wire66 ^ state.wire96;
        state.wire66 = state.wire54 & ~(state.wire66);
        state.wire66 = state.wire0 ^ state.wire66;
        state.wire150 = state.wire150 & ~(state.wire30);
        state.wire150 = state.wire83 ^ state.wire150;
        // wire67 and wire122 absorb wire109 in turn. wire40 then absorbs wire13 ^ (wire33 &
        // ~(wire122 ^ wire95)).
        state.wire67 = state.wire109 ^ state.wire67;
        state.wire122 = state.wire67 ^ state.wire122;
        state.wire95 = state.wire122 ^ state.wire95;
        state.wire95 = state.wire33 & ~(state.wire95);
        state.wire95 = state.wire13 ^ state.wire95;
        state.wire40 = state.wire95 ^ state.wire40;
        // wire95 and wire13 get wire24 & ~wire40, and wire122 and wire67 get wire40 | wire24. All
        // four stay unchanged until the wire2 group below reads them.
        state.wire95 = state.wire24 & ~(state.wire40);
        state.wire13 = state.wire24 & ~(state.wire40);
        state.wire122 = state.wire40 | state.wire24;
        state.wire67 = state.wire40 | state.wire24;
        // (wire17 | wire1) ^ wire1 equals wire17 & ~wire1. For wire17 = 1100 and wire1 = 1010:
        // 1110 ^ 1010 = 0100. The term is masked by wire25, xored with wire156, and folded through
        // wire90 into wire12.
        state.wire109 = state.wire17 | state.wire1;
        state.wire109 = state.wire1 ^ state.wire109;
        state.wire109 = state.wire109 & state.wire25;
        state.wire109 = state.wire156 ^ state.wire109;
        state.wire90 = state.wire109 ^ state.wire90;
        state.wire90 = state.wire33 & ~(state.wire90);
        state.wire90 = state.wire148 ^ state.wire90;
        state.wire12 = state.wire90 ^ state.wire12;
        // wire104 = wire139 ^ (wire104 & ~wire2), and wire80 = wire124 ^ (wire56 | (wire104 ^
        // wire80)). Both steps lead to the updated wire37.
        state.wire104 = state.wire104 & ~(state.wire2);
        state.wire104 = state.wire139 ^ state.wire104;
        state.wire80 = state.wire104 ^ state.wire80;
        state.wire80 = state.wire56 | state.wire80;
        state.wire80 = state.wire124 ^ state.wire80;
        state.wire37 = state.wire80 ^ state.wire37;
        // wire37 now acts as a per-bit selector. Where a bit of wire37 is 0, wire37 & x gives 0,
        // so that bit of the result is the other operand alone. For wire37 = 0011, wire68 = 0101
        // and wire18 = 1001, the result is 0001 ^ 1001 = 1000. Each selected field is read once as
        // its own input and then overwritten.
        state.wire68 = state.wire37 & state.wire68;
        state.wire68 = state.wire18 ^ state.wire68;
        state.wire68 = state.wire68 | state.wire61;
        // wire18 reads wire75 before wire75 itself is rewritten with the same mask further down,
        // so it sees the old wire75.
        state.wire18 = state.wire37 & state.wire75;
        state.wire18 = state.wire65 ^ state.wire18;
        state.wire18 = state.wire130 | state.wire18;
        state.wire140 = state.wire37 & state.wire140;
        state.wire140 = state.wire94 ^ state.wire140;
        state.wire78 = state.wire37 & ~(state.wire78);
        state.wire78 = state.wire128 ^ state.wire78;
        state.wire74 = state.wire37 & state.wire74;
        state.wire74 = state.wire76 ^ state.wire74;
        state.wire74 = state.wire74 | state.wire61;
        // wire118 is masked by ~ here and again later, and it is not written in between, so both
        // uses see the same value.
        state.wire76 = state.wire37 & ~(state.wire118);
        state.wire76 = state.wire79 ^ state.wire76;
        state.wire18 = state.wire76 ^ state.wire18;
        state.wire75 = state.wire37 & state.wire75;
        state.wire75 = state.wire144 ^ state.wire75;
        state.wire75 = state.wire130 | state.wire75;
        state.wire125 = state.wire37 & state.wire125;
        state.wire125 = state.wire71 ^ state.wire125;
        state.wire125 = state.wire125 & ~(state.wire61);
        state.wire84 = state.wire37 & ~(state.wire84);
        state.wire84 = state.wire69 ^ state.wire84;
        state.wire68 = state.wire84 ^ state.wire68;
        state.wire16 = state.wire68 ^ state.wire16;
        // wire68 = wire32 & wire16 is xored into wire157, which still holds wire8 & wire32. wire84
        // = wire32 & ~wire68 reduces to wire32 & ~wire16. For wire32 = 1100 and wire16 = 1010 that
        // is 1100 & 0111 = 0100.
        state.wire68 = state.wire32 & state.wire16;
        state.wire157 = state.wire68 ^ state.wire157;
        state.wire157 = state.wire24 | state.wire157;
        state.wire84 = state.wire32 & ~(state.wire68);
        state.wire84 = state.wire8 & ~(state.wire84);
        state.wire84 = state.wire68 ^ state.wire84;
        // wire69 holds wire8 & wire16 & wire32, and wire71 holds wire8 & wire16. wire144 becomes
        // wire160 ^ (wire71 & ~wire24), where wire160 is still wire8 | wire32.
        state.wire69 = state.wire8 & state.wire68;
        state.wire71 = state.wire8 & state.wire16;
        state.wire144 = state.wire71 & ~(state.wire24);
        state.wire144 = state.wire160 ^ state.wire144;
        state.wire71 = state.wire24 | state.wire71;
        // wire76 = wire8 ^ (wire32 & ~wire16) is read by wire135 and, further down, by wire145.
        // This is why wire76 is not reused in between.
        state.wire76 = state.wire32 & ~(state.wire16);
        state.wire76 = state.wire76 ^ state.wire8;
        state.wire135 = state.wire76 ^ state.wire135;
        state.wire135 = state.wire135 & ~(state.wire0);
        state.wire79 = state.wire16 & ~(state.wire32);
        state.wire128 = state.wire8 & state.wire79;
        state.wire128 = state.wire68 ^ state.wire128;
        state.wire128 = state.wire24 | state.wire128;
        state.wire128 = state.wire84 ^ state.wire128;
        // wire154 absorbs wire79 = wire16 & ~wire32. It is read with ~wire24 for wire84 before
        // being rewritten as wire24 & ~wire154, so these two steps cannot be swapped.
        state.wire154 = state.wire79 ^ state.wire154;
        state.wire84 = state.wire154 & ~(state.wire24);
        state.wire84 = state.wire70 ^ state.wire84;
        state.wire84 = state.wire84 & ~(state.wire0);
        state.wire84 = state.wire144 ^ state.wire84;
        state.wire154 = state.wire24 & ~(state.wire154);
        state.wire154 = state.wire70 ^ state.wire154;
        state.wire154 = state.wire0 | state.wire154;
        state.wire144 = state.wire79 & ~(state.wire0);
        state.wire79 = state.wire79 | state.wire24;
        // wire68 is replaced by wire16 | wire32 only after every reader of wire32 & wire16. wire94
        // = wire68 & ~wire32 gives wire16 & ~wire32. For wire16 = 1100 and wire32 = 1010: 1110 &
        // 0101 = 0100.
        state.wire68 = state.wire16 | state.wire32;
        state.wire94 = state.wire68 ^ state.wire8;
        state.wire157 = state.wire94 ^ state.wire157;
        state.wire94 = state.wire68 & ~(state.wire32);
        state.wire145 = state.wire94 ^ state.wire145;
        state.wire65 = state.wire145 | state.wire24;
        state.wire65 = state.wire64 ^ state.wire65;
        state.wire65 = state.wire65 & ~(state.wire0);
        state.wire145 = state.wire145 | state.wire24;
        state.wire145 = state.wire76 ^ state.wire145;
        state.wire154 = state.wire145 ^ state.wire154;
        // (wire8 & ~wire68) ^ wire68 equals wire8 | wire68, that is wire8 | wire16 | wire32. The
        // step that follows keeps only the bits where wire24 is 0.
        state.wire145 = state.wire8 & ~(state.wire68);
        state.wire145 = state.wire68 ^ state.wire145;
        state.wire145 = state.wire24 & ~(state.wire145);
        state.wire145 = state.wire160 ^ state.wire145;
        state.wire144 = state.wire145 ^ state.wire144;
        // wire145 = wire16 ^ wire32 is shared by four terms that follow: wire160, wire71, wire147
        // and wire69.
        state.wire145 = state.wire16 ^ state.wire32;
        state.wire160 = state.wire8 & state.wire145;
        state.wire160 = state.wire94 ^ state.wire160;
        state.wire79 = state.wire160 ^ state.wire79;
        state.wire79 = state.wire79 & ~(state.wire0);
        state.wire79 = state.wire128 ^ state.wire79;
        state.wire71 = state.wire145 ^ state.wire71;
        state.wire135 = state.wire71 ^ state.wire135;
        state.wire147 = state.wire145 ^ state.wire147;
        state.wire147 = state.wire0 | state.wire147;
        state.wire147 = state.wire157 ^ state.wire147;
        state.wire69 = state.wire145 ^ state.wire69;
        state.wire69 = state.wire24 & state.wire69;
        state.wire69 = state.wire70 ^ state.wire69;
        state.wire65 = state.wire69 ^ state.wire65;
        state.wire115 = state.wire37 & state.wire115;
        state.wire115 = state.wire131 ^ state.wire115;
        state.wire75 = state.wire115 ^ state.wire75;
        state.wire118 = state.wire37 & ~(state.wire118);
        state.wire118 = state.wire133 ^ state.wire118;
        state.wire118 = state.wire118 | state.wire130;
        state.wire107 = state.wire37 & ~(state.wire107);
        state.wire107 = state.wire114 ^ state.wire107;
        state.wire107 = state.wire107 & ~(state.wire61);
        state.wire107 = state.wire78 ^ state.wire107;
        state.wire22 = state.wire107 ^ state.wire22;
        // The updated wire22 selects into four folds: wire29, wire33, wire51 and wire55. Each is
        // formed as another value xored with wire22 & x or with wire22 & ~x.
        state.wire111 = state.wire22 & ~(state.wire111);
        state.wire111 = state.wire110 ^ state.wire111;
        state.wire29 = state.wire111 ^ state.wire29;
        state.wire89 = state.wire89 & state.wire22;
        state.wire89 = state.wire150 ^ state.wire89;
        state.wire33 = state.wire89 ^ state.wire33;
        state.wire132 = state.wire22 & ~(state.wire132);
        state.wire132 = state.wire138 ^ state.wire132;
        state.wire51 = state.wire132 ^ state.wire51;
        state.wire161 = state.wire22 & ~(state.wire161);
        state.wire161 = state.wire155 ^ state.wire161;
        state.wire55 = state.wire161 ^ state.wire55;
        state.wire117 = state.wire37 & ~(state.wire117);
        state.wire117 = state.wire142 ^ state.wire117;
        state.wire118 = state.wire117 ^ state.wire118;
        // wire62 becomes wire117 ^ wire62 with wire117 = wire75 ^ (wire59 & wire118). The new
        // wire62 is then used as a mask by most of the steps that follow.
        state.wire117 = state.wire59 & state.wire118;
        state.wire117 = state.wire75 ^ state.wire117;
        state.wire62 = state.wire117 ^ state.wire62;
        // x & ~wire62 keeps the bits of x where wire62 is 0. For wire163 = 1010 and wire62 = 1100,
        // the result is 0010.
        state.wire117 = state.wire163 & ~(state.wire62);
        state.wire117 = state.wire66 ^ state.wire117;
        state.wire117 = state.wire38 & ~(state.wire117);
        state.wire66 = state.wire120 & ~(state.wire62);
        state.wire66 = state.wire136 ^ state.wire66;
        state.wire97 = state.wire97 & ~(state.wire62);
        state.wire97 = state.wire91 ^ state.wire97;
        state.wire97 = state.wire38 & ~(state.wire97);
        state.wire87 = state.wire87 & ~(state.wire62);
        state.wire87 = state.wire120 ^ state.wire87;
        state.wire91 = state.wire62 & ~(state.wire119);
        state.wire91 = state.wire121 ^ state.wire91;
        state.wire151 = state.wire151 & ~(state.wire62);
        state.wire151 = state.wire30 ^ state.wire151;
        state.wire97 = state.wire151 ^ state.wire97;
        state.wire97 = state.wire46 | state.wire97;
        state.wire151 = state.wire120 & ~(state.wire62);
        state.wire151 = state.wire163 ^ state.wire151;
        state.wire151 = state.wire38 & state.wire151;
        state.wire141 = state.wire62 | state.wire141;
        state.wire141 = state.wire77 ^ state.wire141;
        state.wire151 = state.wire141 ^ state.wire151;
        state.wire97 = state.wire151 ^ state.wire97;
        state.wire11 = state.wire97 ^ state.wire11;
        state.wire65 = state.wire65 & ~(state.wire62);
        state.wire65 = state.wire154 ^ state.wire65;
        state.wire31 = state.wire65 ^ state.wire31;
        // These are products of wire31 and wire55. For wire31 = 1100 and wire55 = 1010: wire65 is
        // the OR, 1110. wire97 = wire65 & ~wire55 = 0100. wire151 = 1000. wire141 = wire55 &
        // ~wire151 = 0010. wire77 and wire142 split the XOR 0110 into its two one-sided halves.
        state.wire65 = state.wire31 | state.wire55;
        state.wire97 = state.wire65 & ~(state.wire55);
        state.wire151 = state.wire55 & state.wire31;
        state.wire141 = state.wire55 & ~(state.wire151);
        state.wire77 = state.wire31 & ~(state.wire55);
        state.wire136 = state.wire31 ^ state.wire55;
        state.wire142 = state.wire55 & ~(state.wire31);
        state.wire96 = state.wire96 & ~(state.wire62);
        state.wire96 = state.wire108 ^ state.wire96;
        state.wire108 = state.wire62 | state.wire164;
        state.wire108 = state.wire126 ^ state.wire108;
        state.wire108 = state.wire38 & ~(state.wire108);
        state.wire108 = state.wire87 ^ state.wire108;
        // wire84 ends as (wire62 | wire84) ^ wire135 ^ wire130. wire135 is read here before it is
        // reused for the wire9 chain.
        state.wire84 = state.wire62 | state.wire84;
        state.wire84 = state.wire135 ^ state.wire84;
        state.wire84 = state.wire84 ^ state.wire130;
        state.wire135 = state.wire62 & ~(state.wire0);
        state.wire135 = state.wire163 ^ state.wire135;
        state.wire135 = state.wire38 & state.wire135;
        state.wire135 = state.wire91 ^ state.wire135;
        state.wire135 = state.wire46 | state.wire135;
        state.wire135 = state.wire108 ^ state.wire135;
        state.wire9 = state.wire135 ^ state.wire9;
        state.wire159 = state.wire159 & ~(state.wire62);
        state.wire159 = state.wire81 ^ state.wire159;
        state.wire159 = state.wire38 & ~(state.wire159);
        state.wire159 = state.wire66 ^ state.wire159;
        state.wire106 = state.wire62 | state.wire106;
        state.wire106 = state.wire119 ^ state.wire106;
        state.wire117 = state.wire106 ^ state.wire117;
        // wire79 is folded into wire27 and then reused as scratch for wire38 & ~(wire143 ^ (wire0
        // & ~wire62)).
        state.wire79 = state.wire62 & ~(state.wire79);
        state.wire79 = state.wire154 ^ state.wire79;
        state.wire27 = state.wire79 ^ state.wire27;
        state.wire79 = state.wire0 & ~(state.wire62);
        state.wire79 = state.wire143 ^ state.wire79;
        state.wire79 = state.wire38 & ~(state.wire79);
        state.wire144 = state.wire144 & ~(state.wire62);
        state.wire144 = state.wire147 ^ state.wire144;
        state.wire41 = state.wire144 ^ state.wire41;
        // These are products of wire33 and the updated wire41. wire106 = (wire33 & ~wire41) ^
        // wire41 equals wire33 | wire41, which is later masked by ~wire3.
        state.wire144 = state.wire33 & state.wire41;
        state.wire147 = state.wire33 & state.wire41;
        state.wire143 = state.wire33 & ~(state.wire41);
        state.wire154 = state.wire33 & state.wire41;
        state.wire106 = state.wire33 & ~(state.wire41);
        state.wire106 = state.wire41 ^ state.wire106;
        state.wire119 = state.wire33 & state.wire41;
        state.wire66 = state.wire33 & state.wire41;
        state.wire120 = state.wire62 | state.wire120;
        state.wire120 = state.wire92 ^ state.wire120;
        state.wire79 = state.wire120 ^ state.wire79;
        state.wire79 = state.wire79 & ~(state.wire46);
        state.wire79 = state.wire159 ^ state.wire79;
        // wire79 is reused right after wire61 absorbs it. It then holds wire61 ^ wire31, read from
        // the new wire61.
        state.wire61 = state.wire79 ^ state.wire61;
        state.wire79 = state.wire61 ^ state.wire31;
        state.wire121 = state.wire62 | state.wire121;
        state.wire121 = state.wire164 ^ state.wire121;
        state.wire121 = state.wire38 & ~(state.wire121);
        state.wire121 = state.wire96 ^ state.wire121;
        state.wire121 = state.wire46 | state.wire121;
        state.wire121 = state.wire117 ^ state.wire121;
        // The final XOR with wire59 makes wire121 the selector used throughout the wire43 group
        // near the end.
        state.wire121 = state.wire121 ^ state.wire59;
        state.wire118 = state.wire118 | state.wire59;
        state.wire118 = state.wire75 ^ state.wire118;
        state.wire52 = state.wire118 ^ state.wire52;
        // wire118 becomes wire52 ^ (wire36 & ~(wire28 | wire52)), read from the wire52 updated
        // just above.
        state.wire118 = state.wire28 | state.wire52;
        state.wire118 = state.wire36 & ~(state.wire118);
        state.wire118 = state.wire52 ^ state.wire118;
        state.wire75 = state.wire52 & ~(state.wire28);

        // With wire75 = wire52 & ~wire28, the term wire52 & ~wire75 equals wire52 & wire28. For
        // wire52 = 1100 and wire28 = 1010, wire75 is 0100, and 1100 & 1011 = 1000.
        state.wire117 = state.wire52 & ~(state.wire75);
        state.wire96 = state.wire44 | state.wire117;
        // wire75 ^ (wire36 & wire75) equals wire75 & ~wire36. wire159 keeps the other half, wire36
        // & wire75.
        state.wire164 = state.wire36 & state.wire75;
        state.wire164 = state.wire75 ^ state.wire164;
        state.wire152 = state.wire75 ^ state.wire152;
        state.wire152 = state.wire152 & ~(state.wire44);
        state.wire152 = state.wire123 ^ state.wire152;
        state.wire152 = state.wire6 & state.wire152;
        state.wire159 = state.wire36 & state.wire75;
        state.wire129 = state.wire75 ^ state.wire129;
        state.wire152 = state.wire129 ^ state.wire152;
        state.wire152 = state.wire152 & ~(state.wire60);
        state.wire129 = state.wire36 & ~(state.wire52);
        state.wire102 = state.wire52 ^ state.wire102;
        state.wire102 = state.wire102 & ~(state.wire44);
        state.wire102 = state.wire52 ^ state.wire102;
        state.wire102 = state.wire6 & state.wire102;
        state.wire102 = state.wire118 ^ state.wire102;
        state.wire102 = state.wire60 | state.wire102;
        state.wire118 = state.wire52 & ~(state.wire44);
        state.wire118 = state.wire164 ^ state.wire118;
        state.wire118 = state.wire6 & state.wire118;
        state.wire118 = state.wire112 ^ state.wire118;
        state.wire118 = state.wire60 | state.wire118;
        // wire112 = wire28 & ~wire52 is read by wire120, wire159 and wire92. Only then is it
        // rebuilt as wire6 & ~((wire28 ^ (wire36 & wire112)) & wire44).
        state.wire112 = state.wire28 & ~(state.wire52);
        state.wire120 = state.wire36 & ~(state.wire112);
        state.wire120 = state.wire52 ^ state.wire120;
        state.wire120 = state.wire44 | state.wire120;
        state.wire120 = state.wire159 ^ state.wire120;
        state.wire120 = state.wire6 & state.wire120;
        state.wire159 = state.wire36 & ~(state.wire112);
        state.wire159 = state.wire159 & ~(state.wire44);
        state.wire92 = state.wire112 & ~(state.wire44);
        state.wire112 = state.wire36 & state.wire112;
        state.wire112 = state.wire28 ^ state.wire112;
        state.wire112 = state.wire112 & state.wire44;
        state.wire112 = state.wire6 & ~(state.wire112);
        state.wire81 = state.wire28 & state.wire52;
        state.wire135 = state.wire36 & state.wire81;
        state.wire135 = state.wire52 ^ state.wire135;
        state.wire135 = state.wire135 & ~(state.wire44);
        state.wire135 = state.wire164 ^ state.wire135;
        state.wire135 = state.wire6 & ~(state.wire135);
        state.wire81 = state.wire81 ^ state.wire36;
        state.wire81 = state.wire81 & state.wire44;
        state.wire81 = state.wire123 ^ state.wire81;
        state.wire81 = state.wire6 & state.wire81;
        // The old wire123 was read in the wire152 and wire81 steps above. It can now become wire28
        // ^ wire52, which is widened into the parities wire96 and wire164 on the way to wire3.
        state.wire123 = state.wire28 ^ state.wire52;
        state.wire164 = state.wire36 & ~(state.wire123);
        state.wire164 = state.wire117 ^ state.wire164;
        state.wire96 = state.wire164 ^ state.wire96;
        state.wire81 = state.wire96 ^ state.wire81;
        state.wire96 = state.wire123 ^ state.wire36;
        state.wire164 = state.wire96 ^ state.wire44;
        state.wire112 = state.wire164 ^ state.wire112;
        state.wire102 = state.wire112 ^ state.wire102;
        state.wire3 = state.wire102 ^ state.wire3;

        state.wire106 = state.wire106 & ~(state.wire3);
        state.wire102 = state.wire3 & state.wire33;
        state.wire129 = state.wire123 ^ state.wire129;
        state.wire159 = state.wire129 ^ state.wire159;
        state.wire135 = state.wire159 ^ state.wire135;
        state.wire118 = state.wire135 ^ state.wire118;
        state.wire5 = state.wire118 ^ state.wire5;
        // These are products of wire5 and wire51. wire164 = wire51 & ~(wire51 & wire5) equals
        // wire51 & ~wire5. For wire51 = 1100 and wire5 = 1010: 1100 & 0111 = 0100.
        state.wire118 = state.wire5 ^ state.wire51;
        state.wire135 = state.wire5 | state.wire51;
        state.wire159 = state.wire135 & ~(state.wire51);
        state.wire129 = state.wire5 & ~(state.wire51);
        state.wire112 = state.wire51 & state.wire5;
        state.wire164 = state.wire51 & ~(state.wire112);
        state.wire117 = state.wire36 & state.wire123;
        state.wire117 = state.wire75 ^ state.wire117;
        state.wire92 = state.wire117 ^ state.wire92;
        state.wire117 = state.wire6 & state.wire92;
        state.wire117 = state.wire92 ^ state.wire117;
        state.wire117 = state.wire60 | state.wire117;
        state.wire117 = state.wire81 ^ state.wire117;
        state.wire23 = state.wire117 ^ state.wire23;
        state.wire79 = state.wire79 & ~(state.wire23);
        // wire123 ^ (wire36 & ~wire123) equals wire123 | wire36. It is then ORed with wire44 and
        // xored with wire96 on its way through wire120 and wire152 into wire17.
        state.wire117 = state.wire36 & ~(state.wire123);
        state.wire117 = state.wire123 ^ state.wire117;
        state.wire117 = state.wire44 | state.wire117;
        state.wire117 = state.wire96 ^ state.wire117;
        state.wire120 = state.wire117 ^ state.wire120;
        state.wire152 = state.wire120 ^ state.wire152;
        state.wire17 = state.wire152 ^ state.wire17;
        state.wire127 = state.wire37 & ~(state.wire127);
        state.wire127 = state.wire82 ^ state.wire127;
        state.wire125 = state.wire127 ^ state.wire125;
        state.wire4 = state.wire125 ^ state.wire4;
        state.wire149 = state.wire4 | state.wire149;
        state.wire149 = state.wire153 ^ state.wire149;
        state.wire149 = state.wire12 & ~(state.wire149);
        // wire153 = wire26 & wire4, so wire4 & ~wire153 equals wire4 & ~wire26. For wire4 = 1100
        // and wire26 = 1010: 1100 & 0111 = 0100.
        state.wire153 = state.wire26 & state.wire4;
        state.wire125 = state.wire4 & ~(state.wire153);
        state.wire127 = state.wire42 | state.wire125;
        state.wire127 = state.wire153 ^ state.wire127;
        state.wire82 = state.wire58 | state.wire127;
        state.wire152 = state.wire58 | state.wire125;
        state.wire73 = state.wire125 ^ state.wire73;
        state.wire125 = state.wire125 ^ state.wire42;
        state.wire120 = state.wire42 | state.wire153;
        state.wire120 = state.wire4 ^ state.wire120;
        state.wire99 = state.wire153 ^ state.wire99;
        state.wire99 = state.wire58 | state.wire99;
        state.wire99 = state.wire120 ^ state.wire99;
        // (wire42 | wire153) ^ wire153 equals wire42 & ~wire153. This is then widened by wire58.
        state.wire120 = state.wire42 | state.wire153;
        state.wire120 = state.wire153 ^ state.wire120;
        state.wire120 = state.wire58 | state.wire120;
        state.wire117 = state.wire42 | state.wire153;
        state.wire96 = state.wire101 & state.wire4;
        state.wire96 = state.wire158 ^ state.wire96;
        state.wire96 = state.wire12 & ~(state.wire96);
        state.wire123 = state.wire4 & ~(state.wire42);
        state.wire81 = state.wire58 | state.wire123;
        state.wire81 = state.wire125 ^ state.wire81;
        state.wire101 = state.wire101 & ~(state.wire4);
        state.wire101 = state.wire137 ^ state.wire101;
        state.wire149 = state.wire101 ^ state.wire149;
        state.wire158 = state.wire4 | state.wire158;
        state.wire158 = state.wire116 ^ state.wire158;
        state.wire116 = state.wire26 & ~(state.wire4);
        state.wire103 = state.wire4 | state.wire103;
        state.wire103 = state.wire146 ^ state.wire103;
        state.wire96 = state.wire103 ^ state.wire96;
        state.wire134 = state.wire134 & state.wire4;
        state.wire134 = state.wire137 ^ state.wire134;
        // wire137 was read in the wire101 and wire134 steps, so it can now be reused as wire26 ^
        // wire4.
        state.wire137 = state.wire26 ^ state.wire4;
        state.wire117 = state.wire137 ^ state.wire117;
        state.wire117 = state.wire117 & ~(state.wire58);
        state.wire103 = state.wire137 & ~(state.wire42);
        state.wire101 = state.wire42 | state.wire137;
        state.wire101 = state.wire116 ^ state.wire101;
        state.wire72 = state.wire101 ^ state.wire72;
        state.wire101 = state.wire137 & ~(state.wire42);
        state.wire101 = state.wire26 ^ state.wire101;
        state.wire98 = state.wire98 & ~(state.wire4);
        state.wire98 = state.wire146 ^ state.wire98;
        state.wire98 = state.wire12 & state.wire98;
        state.wire98 = state.wire158 ^ state.wire98;
        state.wire158 = state.wire58 & ~(state.wire98);
        state.wire158 = state.wire149 ^ state.wire158;
        state.wire63 = state.wire158 ^ state.wire63;
        state.wire98 = state.wire98 & ~(state.wire58);
        state.wire98 = state.wire149 ^ state.wire98;
        state.wire53 = state.wire98 ^ state.wire53;
        // wire98, wire149 and wire158 each start as wire53 | wire29. wire158 ^ wire29 then leaves
        // wire53 & ~wire29, and wire146 holds the XOR.
        state.wire98 = state.wire53 | state.wire29;
        state.wire149 = state.wire53 | state.wire29;
        state.wire158 = state.wire53 | state.wire29;
        state.wire158 = state.wire29 ^ state.wire158;
        state.wire146 = state.wire29 ^ state.wire53;
        state.wire100 = state.wire100 & ~(state.wire4);
        state.wire100 = state.wire162 ^ state.wire100;
        state.wire100 = state.wire12 & state.wire100;
        state.wire100 = state.wire134 ^ state.wire100;
        state.wire134 = state.wire58 | state.wire100;
        state.wire134 = state.wire96 ^ state.wire134;
        state.wire35 = state.wire134 ^ state.wire35;
        // These are products of wire3 and wire35. wire162 = wire3 & ~(wire3 & ~wire35) equals
        // wire3 & wire35. For wire3 = 1100 and wire35 = 1010: wire134 = 0100, and 1100 & 1011 =
        // 1000. wire92 = wire3 | wire125 equals wire3 | wire35.
        state.wire134 = state.wire3 & ~(state.wire35);
        state.wire162 = state.wire3 & ~(state.wire134);
        state.wire116 = state.wire35 & state.wire3;
        state.wire125 = state.wire35 & ~(state.wire3);
        state.wire92 = state.wire3 | state.wire125;
        state.wire75 = state.wire125 & state.wire11;
        state.wire108 = state.wire125 & state.wire11;
        state.wire91 = state.wire35 ^ state.wire3;
        state.wire163 = state.wire35 | state.wire3;
        state.wire87 = state.wire11 & ~(state.wire163);
        state.wire126 = state.wire11 & ~(state.wire163);
        state.wire161 = state.wire163 & state.wire11;
        state.wire100 = state.wire100 & state.wire58;
        state.wire100 = state.wire96 ^ state.wire100;
        state.wire49 = state.wire100 ^ state.wire49;
        state.wire100 = state.wire4 & ~(state.wire42);
        state.wire100 = state.wire137 ^ state.wire100;
        state.wire120 = state.wire100 ^ state.wire120;
        state.wire100 = state.wire4 & ~(state.wire26);
        state.wire96 = state.wire100 & ~(state.wire42);
        state.wire96 = state.wire153 ^ state.wire96;
        // wire100 ^ (wire100 & ~wire42) equals wire100 & wire42. Here wire100 holds wire4 &
        // ~wire26.
        state.wire155 = state.wire100 & ~(state.wire42);
        state.wire155 = state.wire100 ^ state.wire155;
        state.wire117 = state.wire155 ^ state.wire117;
        state.wire100 = state.wire100 & ~(state.wire42);
        state.wire100 = state.wire137 ^ state.wire100;
        state.wire82 = state.wire100 ^ state.wire82;
        state.wire100 = state.wire4 & ~(state.wire42);
        state.wire100 = state.wire153 ^ state.wire100;
        state.wire100 = state.wire100 & ~(state.wire58);
        // wire153 becomes wire4 | wire26 only after every reader of wire26 & wire4. wire137
        // reduces to wire153 & wire42, and wire123 reduces to wire42 & ~wire153.
        state.wire153 = state.wire4 | state.wire26;
        state.wire100 = state.wire153 ^ state.wire100;
        state.wire137 = state.wire153 & ~(state.wire42);
        state.wire137 = state.wire153 ^ state.wire137;
        state.wire137 = state.wire58 & state.wire137;
        state.wire137 = state.wire123 ^ state.wire137;
        state.wire123 = state.wire42 | state.wire153;
        state.wire123 = state.wire153 ^ state.wire123;
        state.wire155 = state.wire58 | state.wire123;
        state.wire155 = state.wire127 ^ state.wire155;
        state.wire152 = state.wire123 ^ state.wire152;
        state.wire127 = state.wire123 & state.wire58;
        state.wire132 = state.wire153 & ~(state.wire4);
        state.wire85 = state.wire132 ^ state.wire85;
        state.wire127 = state.wire132 ^ state.wire127;
        state.wire132 = state.wire58 | state.wire132;
        state.wire132 = state.wire123 ^ state.wire132;
        state.wire103 = state.wire153 ^ state.wire103;
        state.wire103 = state.wire58 | state.wire103;
        state.wire103 = state.wire73 ^ state.wire103;
        state.wire93 = state.wire37 & ~(state.wire93);
        state.wire93 = state.wire88 ^ state.wire93;
        state.wire74 = state.wire93 ^ state.wire74;
        state.wire2 = state.wire74 ^ state.wire2;
        // wire2 ^ (wire26 & ~wire2) equals wire2 | wire26.
        state.wire74 = state.wire26 & ~(state.wire2);
        state.wire74 = state.wire2 ^ state.wire74;
        state.wire93 = state.wire2 & ~(state.wire40);
        state.wire88 = state.wire2 ^ state.wire40;
        state.wire73 = state.wire2 & ~(state.wire24);
        state.wire153 = state.wire73 & ~(state.wire40);
        state.wire122 = state.wire73 ^ state.wire122;
        state.wire122 = state.wire32 & ~(state.wire122);
        state.wire73 = state.wire2 & ~(state.wire10);
        state.wire123 = state.wire40 | state.wire2;
        state.wire138 = state.wire24 & state.wire2;
        state.wire89 = state.wire138 & ~(state.wire40);
        state.wire153 = state.wire138 ^ state.wire153;
        state.wire153 = state.wire32 | state.wire153;
        state.wire123 = state.wire138 ^ state.wire123;
        state.wire123 = state.wire123 ^ state.wire32;
        // With wire138 = wire24 & wire2, the term wire2 & ~wire138 equals wire2 & ~wire24.
        state.wire150 = state.wire2 & ~(state.wire138);
        state.wire111 = state.wire40 | state.wire150;
        state.wire110 = state.wire111 & ~(state.wire32);
        state.wire111 = state.wire111 | state.wire32;
        state.wire93 = state.wire150 ^ state.wire93;
        state.wire107 = state.wire138 & ~(state.wire32);
        state.wire78 = state.wire2 & ~(state.wire32);
        state.wire114 = state.wire24 & ~(state.wire2);
        state.wire115 = state.wire114 & ~(state.wire40);
        state.wire131 = state.wire114 & ~(state.wire40);
        state.wire131 = state.wire2 ^ state.wire131;
        state.wire131 = state.wire32 & state.wire131;
        state.wire131 = state.wire150 ^ state.wire131;
        state.wire95 = state.wire114 ^ state.wire95;
        state.wire95 = state.wire95 & ~(state.wire32);
        state.wire114 = state.wire24 | state.wire2;
        state.wire115 = state.wire114 ^ state.wire115;
        state.wire78 = state.wire115 ^ state.wire78;
        state.wire115 = state.wire40 | state.wire114;
        state.wire115 = state.wire138 ^ state.wire115;
        state.wire115 = state.wire115 | state.wire32;
        state.wire115 = state.wire114 ^ state.wire115;
        state.wire114 = state.wire40 | state.wire114;
        state.wire122 = state.wire114 ^ state.wire122;
        state.wire107 = state.wire114 ^ state.wire107;
        state.wire114 = state.wire114 | state.wire32;
        state.wire138 = state.wire2 & ~(state.wire40);
        state.wire69 = state.wire138 & ~(state.wire32);
        state.wire69 = state.wire88 ^ state.wire69;
        state.wire88 = state.wire24 ^ state.wire2;
        state.wire70 = state.wire40 | state.wire88;
        state.wire70 = state.wire70 | state.wire32;
        state.wire145 = state.wire40 | state.wire88;
        state.wire145 = state.wire2 ^ state.wire145;
        state.wire70 = state.wire145 ^ state.wire70;
        state.wire13 = state.wire88 ^ state.wire13;
        state.wire114 = state.wire13 ^ state.wire114;
        state.wire13 = state.wire88 & ~(state.wire40);
        state.wire13 = state.wire32 & state.wire13;
        state.wire13 = state.wire138 ^ state.wire13;
        state.wire67 = state.wire88 ^ state.wire67;
        state.wire95 = state.wire67 ^ state.wire95;
        state.wire89 = state.wire88 ^ state.wire89;
        state.wire153 = state.wire89 ^ state.wire153;
        state.wire88 = state.wire88 ^ state.wire40;
        state.wire110 = state.wire88 ^ state.wire110;
        // This mask uses ~wire37 on the selector side, the reverse of the earlier wire37 steps.
        // The result flows through wire130 and wire140 into wire34.
        state.wire113 = state.wire113 & ~(state.wire37);
        state.wire113 = state.wire133 ^ state.wire113;
        state.wire130 = state.wire113 & ~(state.wire130);
        state.wire130 = state.wire140 ^ state.wire130;
        state.wire140 = state.wire59 & state.wire130;
        state.wire140 = state.wire18 ^ state.wire140;
        state.wire34 = state.wire140 ^ state.wire34;
        state.wire103 = state.wire34 | state.wire103;
        state.wire103 = state.wire85 ^ state.wire103;
        state.wire132 = state.wire132 & ~(state.wire34);
        state.wire132 = state.wire127 ^ state.wire132;
        state.wire132 = state.wire50 & ~(state.wire132);
        state.wire127 = state.wire26 & state.wire34;
        state.wire85 = state.wire127 & ~(state.wire10);
        state.wire140 = state.wire34 | state.wire2;
        state.wire113 = state.wire140 | state.wire10;
        // wire140 is wire34 | wire2, so wire133 = wire140 & ~wire2 equals wire34 & ~wire2. wire88,
        // wire89 and wire133 each take wire26 & ~wire133.
        state.wire133 = state.wire140 & ~(state.wire2);
        state.wire88 = state.wire26 & ~(state.wire133);
        state.wire89 = state.wire26 & ~(state.wire133);
        state.wire133 = state.wire26 & ~(state.wire133);
        state.wire133 = state.wire2 ^ state.wire133;
        state.wire133 = state.wire133 & ~(state.wire10);
        state.wire67 = state.wire26 & ~(state.wire140);
        state.wire67 = state.wire10 | state.wire67;
        // wire157 = wire2 & ~(wire2 & wire34) equals wire2 & ~wire34. It stays unchanged until the
        // wire45 fold near the end.
        state.wire138 = state.wire2 & state.wire34;
        state.wire89 = state.wire138 ^ state.wire89;
        state.wire145 = state.wire89 & ~(state.wire10);
        state.wire157 = state.wire2 & ~(state.wire138);
        state.wire71 = state.wire26 & state.wire138;
        state.wire71 = state.wire138 ^ state.wire71;
        state.wire113 = state.wire71 ^ state.wire113;
        state.wire152 = state.wire152 & ~(state.wire34);
        state.wire152 = state.wire81 ^ state.wire152;
        state.wire152 = state.wire50 & ~(state.wire152);
        state.wire152 = state.wire103 ^ state.wire152;
        state.wire47 = state.wire152 ^ state.wire47;
        state.wire152 = state.wire47 & state.wire65;
        state.wire101 = state.wire101 & ~(state.wire34);
        state.wire101 = state.wire137 ^ state.wire101;
        state.wire101 = state.wire50 & ~(state.wire101);
        state.wire137 = state.wire34 & ~(state.wire2);
        state.wire103 = state.wire26 & state.wire137;
        state.wire103 = state.wire138 ^ state.wire103;
        state.wire85 = state.wire103 ^ state.wire85;
        state.wire85 = state.wire86 & state.wire85;
        state.wire85 = state.wire113 ^ state.wire85;
        state.wire85 = state.wire85 & ~(state.wire105);
        state.wire103 = state.wire86 & state.wire103;
        state.wire113 = state.wire26 & state.wire137;
        state.wire113 = state.wire140 ^ state.wire113;
        state.wire113 = state.wire113 | state.wire10;
        state.wire113 = state.wire74 ^ state.wire113;
        state.wire113 = state.wire86 & ~(state.wire113);
        state.wire96 = state.wire34 | state.wire96;
        state.wire96 = state.wire120 ^ state.wire96;
        state.wire101 = state.wire96 ^ state.wire101;
        state.wire21 = state.wire101 ^ state.wire21;
        // wire96 and wire101 both take wire29 & ~(wire5 ^ wire21). wire120 = wire5 ^ (wire21 &
        // ~wire5) equals wire5 | wire21.
        state.wire101 = state.wire5 ^ state.wire21;
        state.wire96 = state.wire29 & ~(state.wire101);
        state.wire101 = state.wire29 & ~(state.wire101);
        state.wire120 = state.wire21 & ~(state.wire5);
        state.wire120 = state.wire5 ^ state.wire120;
        state.wire74 = state.wire26 & ~(state.wire34);
        state.wire74 = state.wire138 ^ state.wire74;
        state.wire145 = state.wire74 ^ state.wire145;
        state.wire145 = state.wire86 & ~(state.wire145);
        state.wire74 = state.wire26 & ~(state.wire34);
        state.wire74 = state.wire2 ^ state.wire74;
        state.wire74 = state.wire74 & ~(state.wire10);
        state.wire74 = state.wire89 ^ state.wire74;
        state.wire74 = state.wire86 & state.wire74;
        state.wire89 = state.wire2 & ~(state.wire34);
        state.wire138 = state.wire26 & state.wire89;
        state.wire138 = state.wire34 ^ state.wire138;
        state.wire138 = state.wire138 | state.wire10;
        state.wire140 = state.wire89 ^ state.wire26;
        state.wire81 = state.wire10 & state.wire140;
        state.wire81 = state.wire127 ^ state.wire81;
        state.wire81 = state.wire86 & state.wire81;
        state.wire127 = state.wire140 & ~(state.wire10);
        state.wire73 = state.wire140 ^ state.wire73;
        state.wire74 = state.wire73 ^ state.wire74;
        state.wire74 = state.wire74 & ~(state.wire105);
        state.wire89 = state.wire26 & state.wire89;
        state.wire138 = state.wire89 ^ state.wire138;
        state.wire138 = state.wire86 & state.wire138;
        // wire89 held wire2 & ~wire34 for the two steps above. It becomes wire34 ^ wire2 only
        // after them, and keeps that value until the final wire45 chain.
        state.wire89 = state.wire34 ^ state.wire2;
        state.wire73 = state.wire26 & ~(state.wire89);
        state.wire73 = state.wire137 ^ state.wire73;
        state.wire73 = state.wire10 & state.wire73;
        state.wire73 = state.wire71 ^ state.wire73;
        state.wire73 = state.wire86 & ~(state.wire73);
        state.wire127 = state.wire89 ^ state.wire127;
        state.wire81 = state.wire127 ^ state.wire81;
        state.wire81 = state.wire81 | state.wire105;
        state.wire127 = state.wire89 ^ state.wire10;
        state.wire145 = state.wire127 ^ state.wire145;
        state.wire74 = state.wire145 ^ state.wire74;
        state.wire39 = state.wire74 ^ state.wire39;
        state.wire74 = state.wire39 | state.wire31;
        state.wire74 = state.wire74 & ~(state.wire47);
        state.wire145 = state.wire31 & ~(state.wire39);
        state.wire152 = state.wire145 ^ state.wire152;
        state.wire152 = state.wire63 & ~(state.wire152);
        state.wire145 = state.wire39 | state.wire31;
        state.wire145 = state.wire65 ^ state.wire145;
        state.wire127 = state.wire145 & state.wire47;
        state.wire145 = state.wire145 & state.wire47;
        state.wire71 = state.wire39 | state.wire31;
        state.wire71 = state.wire151 ^ state.wire71;
        state.wire137 = state.wire47 & ~(state.wire71);
        state.wire136 = state.wire39 | state.wire136;
        state.wire136 = state.wire31 ^ state.wire136;
        // wire61 ^ (wire61 & ~wire39) equals wire61 & wire39. For wire61 = 1100 and wire39 = 1010:
        // 0100 ^ 1100 = 1000.
        state.wire128 = state.wire61 & ~(state.wire39);
        state.wire128 = state.wire61 ^ state.wire128;
        state.wire160 = state.wire128 & ~(state.wire31);
        state.wire94 = state.wire128 & ~(state.wire23);
        state.wire68 = state.wire65 & ~(state.wire39);
        state.wire68 = state.wire97 ^ state.wire68;
        state.wire145 = state.wire68 ^ state.wire145;
        state.wire145 = state.wire63 & ~(state.wire145);
        // (wire39 | wire61) ^ wire61 equals wire39 & ~wire61. wire76 and wire68 each keep that
        // value masked by wire31.
        state.wire68 = state.wire39 | state.wire61;
        state.wire68 = state.wire61 ^ state.wire68;
        state.wire76 = state.wire68 & state.wire31;
        state.wire68 = state.wire68 & state.wire31;
        state.wire64 = state.wire39 | state.wire141;
        state.wire80 = state.wire47 | state.wire64;
        state.wire80 = state.wire71 ^ state.wire80;
        state.wire152 = state.wire80 ^ state.wire152;
        state.wire127 = state.wire64 ^ state.wire127;
        state.wire127 = state.wire63 & ~(state.wire127);
        state.wire141 = state.wire39 | state.wire141;
        state.wire141 = state.wire65 ^ state.wire141;
        state.wire137 = state.wire141 ^ state.wire137;
        state.wire64 = state.wire31 & ~(state.wire39);
        state.wire64 = state.wire142 ^ state.wire64;
        state.wire64 = state.wire64 & ~(state.wire47);
        state.wire64 = state.wire141 ^ state.wire64;
        state.wire64 = state.wire63 & state.wire64;
        state.wire80 = state.wire77 & ~(state.wire39);
        state.wire80 = state.wire55 ^ state.wire80;
        state.wire74 = state.wire80 ^ state.wire74;
        state.wire145 = state.wire74 ^ state.wire145;
        state.wire74 = state.wire77 & ~(state.wire39);
        state.wire71 = state.wire39 | state.wire61;
        state.wire71 = state.wire31 & ~(state.wire71);
        state.wire71 = state.wire23 | state.wire71;
        state.wire124 = state.wire39 | state.wire65;
        state.wire56 = state.wire39 | state.wire97;
        state.wire56 = state.wire151 ^ state.wire56;
        state.wire56 = state.wire47 & ~(state.wire56);
        state.wire56 = state.wire124 ^ state.wire56;
        state.wire64 = state.wire56 ^ state.wire64;
        state.wire65 = state.wire65 ^ state.wire39;
        state.wire65 = state.wire65 & state.wire47;
        // (wire39 | wire97) ^ wire97 equals wire39 & ~wire97. It is read by wire65 and wire124
        // before wire97 is rewritten.
        state.wire56 = state.wire39 | state.wire97;
        state.wire56 = state.wire97 ^ state.wire56;
        state.wire65 = state.wire56 ^ state.wire65;
        state.wire65 = state.wire63 & state.wire65;
        state.wire124 = state.wire56 & ~(state.wire47);
        state.wire124 = state.wire141 ^ state.wire124;
        state.wire127 = state.wire124 ^ state.wire127;
        state.wire77 = state.wire77 & ~(state.wire39);
        state.wire77 = state.wire151 ^ state.wire77;
        state.wire151 = state.wire47 & ~(state.wire77);
        state.wire151 = state.wire136 ^ state.wire151;
        state.wire136 = state.wire39 | state.wire55;
        state.wire136 = state.wire47 & ~(state.wire136);
        state.wire136 = state.wire80 ^ state.wire136;
        state.wire65 = state.wire136 ^ state.wire65;
        state.wire136 = state.wire39 | state.wire61;
        state.wire80 = state.wire47 & ~(state.wire39);
        state.wire80 = state.wire74 ^ state.wire80;
        state.wire80 = state.wire63 & ~(state.wire80);
        state.wire80 = state.wire151 ^ state.wire80;
        state.wire151 = state.wire61 ^ state.wire39;
        state.wire160 = state.wire151 ^ state.wire160;
        state.wire160 = state.wire23 | state.wire160;
        state.wire97 = state.wire97 ^ state.wire39;
        state.wire97 = state.wire97 & state.wire47;
        state.wire97 = state.wire56 ^ state.wire97;
        state.wire97 = state.wire63 & ~(state.wire97);
        state.wire97 = state.wire137 ^ state.wire97;
        state.wire137 = state.wire142 ^ state.wire39;
        state.wire137 = state.wire47 & ~(state.wire137);
        state.wire137 = state.wire77 ^ state.wire137;
        state.wire137 = state.wire63 & state.wire137;
        state.wire142 = state.wire142 & ~(state.wire39);
        state.wire142 = state.wire31 ^ state.wire142;
        state.wire142 = state.wire47 & ~(state.wire142);
        state.wire137 = state.wire142 ^ state.wire137;
        state.wire142 = state.wire61 & ~(state.wire39);
        state.wire142 = state.wire31 | state.wire142;
        state.wire142 = state.wire151 ^ state.wire142;
        state.wire142 = state.wire23 | state.wire142;
        state.wire88 = state.wire89 ^ state.wire88;
        state.wire67 = state.wire88 ^ state.wire67;
        state.wire113 = state.wire67 ^ state.wire113;
        state.wire67 = state.wire10 & state.wire89;
        state.wire67 = state.wire140 ^ state.wire67;
        state.wire138 = state.wire67 ^ state.wire138;
        state.wire81 = state.wire138 ^ state.wire81;
        state.wire43 = state.wire81 ^ state.wire43;
        // The updated wire43 is combined with wire135, wire5, wire112 and wire118. The results are
        // selected by wire121, wire35 and wire27 into the folds for wire46, wire6 and wire20.
        state.wire81 = state.wire135 & ~(state.wire43);
        state.wire138 = state.wire135 & ~(state.wire43);
        state.wire138 = state.wire159 ^ state.wire138;
        state.wire67 = state.wire121 & state.wire138;
        state.wire140 = state.wire112 & ~(state.wire43);
        state.wire140 = state.wire121 & state.wire140;
        state.wire88 = state.wire129 & ~(state.wire43);
        state.wire88 = state.wire164 ^ state.wire88;
        state.wire88 = state.wire35 & ~(state.wire88);
        state.wire77 = state.wire43 | state.wire5;
        state.wire77 = state.wire51 ^ state.wire77;
        state.wire77 = state.wire121 & state.wire77;
        state.wire56 = state.wire5 & ~(state.wire43);
        state.wire56 = state.wire51 ^ state.wire56;
        state.wire74 = state.wire5 & ~(state.wire43);
        state.wire74 = state.wire135 ^ state.wire74;
        state.wire74 = state.wire121 & state.wire74;
        state.wire124 = state.wire5 & ~(state.wire43);
        state.wire124 = state.wire159 ^ state.wire124;
        state.wire74 = state.wire124 ^ state.wire74;
        state.wire74 = state.wire35 & ~(state.wire74);
        state.wire124 = state.wire43 | state.wire112;
        state.wire141 = state.wire121 & ~(state.wire124);
        state.wire104 = state.wire129 ^ state.wire43;
        state.wire140 = state.wire104 ^ state.wire140;
        state.wire104 = state.wire135 & ~(state.wire43);
        state.wire104 = state.wire5 ^ state.wire104;
        state.wire104 = state.wire104 | state.wire121;
        state.wire104 = state.wire56 ^ state.wire104;
        state.wire139 = state.wire118 ^ state.wire43;
        state.wire139 = state.wire121 & state.wire139;
        state.wire139 = state.wire81 ^ state.wire139;
        state.wire139 = state.wire35 & ~(state.wire139);
        state.wire139 = state.wire104 ^ state.wire139;
        state.wire104 = state.wire43 | state.wire118;
        state.wire104 = state.wire121 & state.wire104;
        state.wire104 = state.wire138 ^ state.wire104;
        state.wire88 = state.wire104 ^ state.wire88;
        state.wire104 = state.wire5 & ~(state.wire43);
        state.wire104 = state.wire118 ^ state.wire104;
        state.wire104 = state.wire121 & ~(state.wire104);
        state.wire129 = state.wire129 & ~(state.wire43);
        state.wire129 = state.wire135 ^ state.wire129;
        state.wire135 = state.wire43 | state.wire5;
        state.wire135 = state.wire112 ^ state.wire135;
        state.wire135 = state.wire135 | state.wire121;
        state.wire135 = state.wire124 ^ state.wire135;
        state.wire135 = state.wire35 & state.wire135;
        state.wire135 = state.wire140 ^ state.wire135;
        state.wire135 = state.wire27 & ~(state.wire135);
        state.wire159 = state.wire43 | state.wire159;
        state.wire159 = state.wire112 ^ state.wire159;
        state.wire67 = state.wire159 ^ state.wire67;
        state.wire159 = state.wire164 ^ state.wire43;
        state.wire140 = state.wire121 & state.wire159;
        state.wire140 = state.wire56 ^ state.wire140;
        state.wire56 = state.wire159 ^ state.wire121;
        state.wire74 = state.wire56 ^ state.wire74;
        state.wire135 = state.wire74 ^ state.wire135;
        state.wire135 = state.wire135 ^ state.wire86;
        state.wire159 = state.wire121 & ~(state.wire159);
        state.wire159 = state.wire129 ^ state.wire159;
        state.wire159 = state.wire35 & state.wire159;
        state.wire159 = state.wire164 ^ state.wire159;
        state.wire159 = state.wire27 & ~(state.wire159);
        // wire5 ^ (wire5 & ~wire43) equals wire5 & wire43.
        state.wire164 = state.wire5 & ~(state.wire43);
        state.wire164 = state.wire5 ^ state.wire164;
        state.wire104 = state.wire164 ^ state.wire104;
        state.wire104 = state.wire35 & ~(state.wire104);
        state.wire104 = state.wire67 ^ state.wire104;
        state.wire159 = state.wire104 ^ state.wire159;
        state.wire46 = state.wire159 ^ state.wire46;
        state.wire159 = state.wire43 | state.wire51;
        state.wire159 = state.wire112 ^ state.wire159;
        state.wire77 = state.wire159 ^ state.wire77;
        state.wire77 = state.wire35 & ~(state.wire77);
        state.wire77 = state.wire140 ^ state.wire77;
        state.wire77 = state.wire77 & state.wire27;
        state.wire77 = state.wire139 ^ state.wire77;
        state.wire6 = state.wire77 ^ state.wire6;
        state.wire77 = state.wire43 | state.wire5;
        state.wire141 = state.wire77 ^ state.wire141;
        state.wire118 = state.wire118 & ~(state.wire43);
        state.wire118 = state.wire35 & state.wire118;
        state.wire118 = state.wire141 ^ state.wire118;
        state.wire118 = state.wire27 & state.wire118;
        state.wire118 = state.wire88 ^ state.wire118;
        state.wire20 = state.wire118 ^ state.wire20;
        // wire89 still holds wire34 ^ wire2. Masked by wire26 and xored with wire157, it is
        // combined with wire105 and wire113 and folded into wire45.
        state.wire89 = state.wire26 & state.wire89;
        state.wire89 = state.wire157 ^ state.wire89;
        state.wire103 = state.wire89 ^ state.wire103;
        state.wire103 = state.wire105 | state.wire103;
        state.wire103 = state.wire113 ^ state.wire103;
        state.wire45 = state.wire103 ^ state.wire45;
        // With wire103 = wire45 | wire29, the step (wire53 | wire103) ^ wire29 equals (wire53 |
        // wire45) & ~wire29. wire89 reduces to wire53 & ~wire45, and wire157 to wire45 & ~wire53.
        // These values remain in the state after return, and nothing in this method reads them
        // again.
        state.wire103 = state.wire45 | state.wire29;
        state.wire113 = state.wire53 | state.wire103;
        state.wire113 = state.wire29 ^ state.wire113;
        state.wire89 = state.wire53 | state.wire45;
        state.wire89 = state.wire45 ^ state.wire89;
        state.wire157 = state.wire45 & ~(state.wire53);

    }
}
