/*
 * Runs one fixed sequence of bitwise operations over the fields of the CipherState it is given at
 * construction, and keeps that object for every later call. The single method, transform, meets the
 * BlockTransform interface but takes all its operands from that shared object and writes all its
 * results back into it, so any other holder of the same CipherState sees each change at once. The
 * operators &, |, ^ and ~ act on each bit position separately, so every bit of the fields is an
 * independent run of the same circuit. Many fields serve as scratch registers and are overwritten
 * several times, so the order of the statements is part of the logic.
 */
package unnamed;

// Applies a fixed boolean circuit to the shared state words; the byte arrays are not read or written.
final class StateMixer implements BlockTransform
{
  /**
   * Assigned only in the constructor. Every statement of transform dereferences it, so if it is null the
   * first statement throws NullPointerException before any field changes.
   */
  private CipherState state;

  /**
   * Stores the caller's reference, not a snapshot of it. Field values set by other holders before
   * a call are the values transform consumes, and its results land in that same object.
   */
  StateMixer(CipherState state)
  {
    this.state = state;
  }

  /**
   * Reads and writes only state. Many fields are both read and overwritten in here, so a second
   * call starts from the first call's results rather than from the original values. The caller
   * decides how many times it runs.
   */
  @Override
  public final void transform(byte[] input, byte[] output)
  {
    state.b = state.A & state.ao;

    state.b = state.bJ ^ state.b;

    state.b = state.b | state.Q;

    // x & ~y clears in x every bit that is set in y. For example, b=0b1011 and bu=0b0110 give
    // 0b1011 & 0b1001 = 0b1001.
    state.b = state.b & ~state.bu;

    // With A=0b1100 and e=0b1010, ~e ends in 0101, so cv=0b0100: only the bits set in A and clear
    // in e survive.
    state.cv = state.A & ~state.e;

    state.cv = state.Y ^ state.cv;

    // XOR folds the new term into whatever bO held on entry, so the result depends on the incoming
    // state. Many fields below are updated in this same accumulate form.
    state.bO = state.cv ^ state.bO;

    state.b = state.bO ^ state.b;

    // Reads cz's incoming value before overwriting it. Moving any statement that needs the old cz
    // below this one would feed it the new value instead.
    state.cz = state.A & ~state.cz;

    state.cz = state.cC ^ state.cz;

    state.bI = state.cz ^ state.bI;

    state.cs = state.bI ^ state.cs;

    // bI's previous value has just been folded into cs, so reusing bI as scratch here loses
    // nothing that is read later.
    state.bI = state.A & ~state.e;

    state.bI = state.ao ^ state.bI;

    state.aW = state.bI ^ state.aW;

    state.bS = state.aW ^ state.bS;

    state.aW = state.A & ~state.Y;

    state.S = state.aW ^ state.S;

    state.am = state.S ^ state.am;

    // bJ's incoming value was already read when b was built above; from here on bJ holds derived
    // terms.
    state.bJ = state.A & state.bJ;

    state.bJ = state.cy ^ state.bJ;

    state.cm = state.bJ ^ state.cm;

    state.bJ = state.Q & state.bJ;

    state.bJ = state.at ^ state.bJ;

    state.cE = state.cE ^ state.A;

    state.cE = state.Q & ~state.cE;

    state.cE = state.bx ^ state.cE;

    state.cE = state.bu | state.cE;

    state.cE = state.cm ^ state.cE;

    // These four chained XORs leave f equal to the XOR of the incoming bs, by, aX, aE and f. For
    // example, if only bs is 1 in some bit, that bit of f flips.
    state.by = state.bs ^ state.by;

    state.aX = state.by ^ state.aX;

    state.aE = state.aX ^ state.aE;

    state.f = state.aE ^ state.f;

    // The old contents of aE, aX and by have now been absorbed into f, so all three become scratch
    // for terms built from f, v and L.
    state.aE = state.v | state.f;

    state.aX = state.L | state.aE;

    state.by = state.aE & ~state.v;

    state.aE = state.aE & ~state.L;

    state.aE = state.f ^ state.aE;

    state.bs = state.f & state.v;

    // cm here and by two statements below both start from L | bs. The value is computed twice
    // because each copy is then changed in a different way.
    state.cm = state.L | state.bs;

    state.cm = state.by ^ state.cm;

    state.cj = state.cm ^ state.cj;

    state.by = state.L | state.bs;

    state.by = state.bs ^ state.by;

    state.bx = state.bs & ~state.L;

    state.at = state.L | state.bs;

    state.at = state.D & state.at;

    state.cy = state.bs & ~state.L;

    // bs ^ (bs & ~L) equals bs & L. With bs=0b1100 and L=0b1010: bs & ~L=0b0100, and XOR with bs
    // gives 0b1000.
    state.cy = state.bs ^ state.cy;

    state.cy = state.D & ~state.cy;

    // bs stops holding f & v here. Every earlier use of that value has to come before this
    // assignment.
    state.bs = state.bY & ~state.f;

    state.X = state.bs ^ state.X;

    state.X = state.br | state.X;

    state.S = state.H & ~state.bs;

    state.S = state.bs ^ state.S;

    state.S = state.S & ~state.br;

    // H & ~bs is computed twice in a row: the first copy is folded into X, and the second is kept
    // in aW for later XORs.
    state.aW = state.H & ~state.bs;

    state.aW = state.f ^ state.aW;

    state.X = state.aW ^ state.X;

    state.aW = state.H & ~state.bs;

    state.bI = state.f | state.bs;

    state.ao = state.bI & ~state.br;

    state.C = state.bI ^ state.C;

    state.cz = state.bI ^ state.H;

    state.bI = state.H & state.bI;

    state.bI = state.bs ^ state.bI;

    state.cC = state.bI & ~state.br;

    state.bO = state.H & ~state.f;

    state.cv = state.br | state.bO;

    state.cv = state.cz ^ state.cv;

    state.cv = state.Z | state.cv;

    // cz is reused for f ^ v and stays live through the D and aG selections below until bx absorbs
    // it.
    state.cz = state.f ^ state.v;

    state.aa = state.cz & ~state.L;

    state.aa = state.f ^ state.aa;

    state.ck = state.D & ~state.cz;

    state.ck = state.aE ^ state.ck;

    state.ck = state.aG & ~state.ck;

    state.aX = state.cz ^ state.aX;

    state.aX = state.D & ~state.aX;

    state.aX = state.aa ^ state.aX;

    state.aa = state.cz & ~state.L;

    state.aa = state.v ^ state.aa;

    state.aE = state.D & ~state.aa;

    state.aE = state.f ^ state.aE;

    state.aE = state.aG & state.aE;

    state.aE = state.cj ^ state.aE;

    state.aa = state.D & ~state.aa;

    state.aa = state.by ^ state.aa;

    state.aa = state.aG & ~state.aa;

    state.by = state.D & ~state.cz;

    state.by = state.cm ^ state.by;

    state.by = state.aG & state.by;

    state.by = state.aX ^ state.by;

    // aX is taken from by before by is narrowed by br on the next line, so these two statements
    // cannot be swapped.
    state.aX = state.br | state.by;

    state.by = state.by & state.br;

    state.bx = state.cz ^ state.bx;

    state.cy = state.bx ^ state.cy;

    state.ck = state.cy ^ state.ck;

    state.cy = state.br | state.ck;

    state.cy = state.aE ^ state.cy;

    state.be = state.cy ^ state.be;

    // cy is taken from the be that was just updated, not from be's incoming value.
    state.cy = state.aP ^ state.be;

    state.ck = state.br & state.ck;

    state.ck = state.aE ^ state.ck;

    state.ci = state.ck ^ state.ci;

    state.bp = state.ci & state.bp;

    state.bp = state.bB ^ state.bp;

    state.P = state.bp ^ state.P;

    // The next statements form several two-input functions of ci and M. g and cr both get M & ~ci,
    // and each copy is kept for a different later use.
    state.bp = state.ci ^ state.M;

    state.bB = state.M & state.ci;

    state.g = state.ci & ~state.g;

    state.g = state.cr ^ state.g;

    state.aG = state.g ^ state.aG;

    state.g = state.M & ~state.ci;

    state.cr = state.M & ~state.ci;

    state.ag = state.ci & ~state.ag;

    state.ag = state.cq ^ state.ag;

    state.F = state.ag ^ state.F;

    state.ag = state.M & state.ci;

    state.aF = state.aF & ~state.ci;

    state.aF = state.cq ^ state.aF;

    // aF takes bY's current value here. bY is rebuilt later, and that later value never reaches
    // aF.
    state.aF = state.aF ^ state.bY;

    state.at = state.bx ^ state.at;

    state.aa = state.at ^ state.aa;

    state.aX = state.aa ^ state.aX;

    state.I = state.aX ^ state.I;

    state.bS = state.I & state.bS;

    state.bS = state.aq ^ state.bS;

    state.cf = state.bS ^ state.cf;

    state.cs = state.I & state.cs;

    state.cs = state.cE ^ state.cs;

    state.h = state.cs ^ state.h;

    state.am = state.I & ~state.am;

    state.am = state.aw ^ state.am;

    state.V = state.am ^ state.V;

    // Four fields get the same V & F. Each copy is then combined differently below (cE with N, aw
    // with cl, cs with aW, am with bZ), so none can be dropped or shared.
    state.am = state.V & state.F;

    state.aw = state.V & state.F;

    state.cs = state.V & state.F;

    state.cE = state.V & state.F;

    state.bJ = state.I & ~state.bJ;

    state.bJ = state.b ^ state.bJ;

    state.v = state.bJ ^ state.v;

    state.bJ = state.aG | state.v;

    state.by = state.aa ^ state.by;

    // bT, once set, is combined with about a dozen fields, each through a different AND or OR and
    // a different partner. Moving any of those terms above this line would use the stale bT.
    state.bT = state.by ^ state.bT;

    state.bk = state.bk & state.bT;

    state.bk = state.cp ^ state.bk;

    state.ai = state.ai & state.bT;

    state.ai = state.aT ^ state.ai;

    state.ai = state.ai & ~state.c;

    state.ai = state.bk ^ state.ai;

    state.bk = state.bT & ~state.aD;

    state.bk = state.ct ^ state.bk;

    state.bk = state.bk | state.c;

    state.ct = state.bT & ~state.bM;

    state.ct = state.t ^ state.ct;

    state.ct = state.ct | state.c;

    state.aQ = state.bT & ~state.aQ;

    state.aQ = state.bM ^ state.aQ;

    state.aQ = state.c & state.aQ;

    state.ae = state.ae & state.bT;

    state.ae = state.O ^ state.ae;

    // cp is read as a selector input just above and then rebuilt from bT. Its new value feeds both
    // bk and aQ, so both must come after this point.
    state.cp = state.bT | state.cp;

    state.cp = state.aD ^ state.cp;

    state.bk = state.cp ^ state.bk;

    state.aQ = state.cp ^ state.aQ;

    state.aY = state.aY ^ state.bT;

    state.ct = state.aY ^ state.ct;

    state.cl = state.bT & state.cl;

    state.cl = state.aT ^ state.cl;

    state.cl = state.cl | state.c;

    state.cl = state.ae ^ state.cl;

    state.ae = state.t & ~state.bT;

    state.ae = state.c | state.ae;

    state.aT = state.bT & ~state.aT;

    state.aT = state.aR ^ state.aT;

    state.ae = state.aT ^ state.ae;

    state.aT = state.bT & ~state.y;

    state.aT = state.au ^ state.aT;

    state.aT = state.aT & ~state.c;

    state.t = state.t ^ state.bT;

    state.aT = state.t ^ state.aT;

    state.bG = state.bT & ~state.bG;

    state.bG = state.cc ^ state.bG;

    state.bG = state.c | state.bG;

    state.cB = state.bT & state.cB;

    state.cB = state.cD ^ state.cB;

    state.bG = state.cB ^ state.bG;

    // cB and cD both get H & ~f. Only cD is narrowed by br and Z here, while cB waits until aN is
    // known.
    state.cB = state.H & ~state.f;

    state.cD = state.H & ~state.f;

    state.cD = state.bs ^ state.cD;

    state.cD = state.cD & ~state.br;

    // The three H & ~cc copies below are taken while cc still holds bY | f; cc is then replaced by
    // bY & f. bs ends as cc ^ (H & ~cc), which equals H | cc: with cc=0b0011 and H=0b0101, that is
    // 0b0100 ^ 0b0011 = 0b0111.
    state.cc = state.bY | state.f;

    state.t = state.H & ~state.cc;

    state.au = state.H & ~state.cc;

    state.au = state.bs ^ state.au;

    state.bs = state.H & ~state.cc;

    state.bs = state.cc ^ state.bs;

    state.cc = state.bY & state.f;

    state.aR = state.f & ~state.bY;

    state.cD = state.aR ^ state.cD;

    state.cD = state.Z | state.cD;

    state.cD = state.X ^ state.cD;

    // Like the bs case above, aR ^ (H & ~aR) equals H | aR, because the two operands share no set
    // bits. br & ~X then keeps the bits of br where both H and aR are clear.
    state.X = state.H & ~state.aR;

    state.X = state.aR ^ state.X;

    state.X = state.br & ~state.X;

    state.X = state.bO ^ state.X;

    state.X = state.Z | state.X;

    state.bO = state.f & ~state.aR;

    state.aY = state.br | state.bO;

    state.aN = state.bO ^ state.aN;

    state.cv = state.aN ^ state.cv;

    state.aN = state.H & state.aR;

    state.aN = state.aR ^ state.aN;

    state.cp = state.aN & state.br;

    state.cp = state.bO ^ state.cp;

    state.cp = state.Z | state.cp;

    state.ao = state.aN ^ state.ao;

    state.ao = state.Z | state.ao;

    state.bO = state.br | state.aN;

    state.bO = state.bI ^ state.bO;

    state.cp = state.bO ^ state.cp;

    state.aY = state.aN ^ state.aY;

    state.aY = state.aY & ~state.Z;

    // aN is left at bY ^ f, computed from f's first update. It is only read, not rewritten, until
    // the very last statement, even after f changes again later.
    state.aN = state.bY ^ state.f;

    state.aW = state.aN ^ state.aW;

    state.aW = state.aW & ~state.br;

    state.aW = state.bs ^ state.aW;

    state.aY = state.aW ^ state.aY;

    state.aY = state.bt & ~state.aY;

    state.aY = state.cp ^ state.aY;

    state.bF = state.aY ^ state.bF;

    state.aY = state.A & state.bF;

    state.aY = state.aY & ~state.I;

    state.aY = state.bb | state.aY;

    state.cp = state.k ^ state.bF;

    state.aW = state.A & state.cp;

    state.bs = state.cp ^ state.A;

    state.bO = state.k & ~state.bF;

    state.bI = state.A & state.bO;

    state.bI = state.k ^ state.bI;

    state.aD = state.bI | state.I;

    state.aD = state.k ^ state.aD;

    state.aD = state.bb | state.aD;

    state.bM = state.A & state.bO;

    state.by = state.I & ~state.bM;

    state.by = state.k ^ state.by;

    state.aa = state.I & ~state.bM;

    state.aa = state.cp ^ state.aa;

    state.bM = state.I & state.bM;

    state.bM = state.A ^ state.bM;

    state.bM = state.bM & ~state.bb;

    state.bM = state.aa ^ state.bM;

    state.aa = state.A & ~state.bO;

    state.aa = state.bF ^ state.aa;

    state.b = state.A & ~state.bF;

    // bF ^ (A & ~bF) equals bF | A. The next terms then clear the bits that are set in I.
    state.b = state.bF ^ state.b;

    state.bS = state.b & ~state.I;

    state.bS = state.A ^ state.bS;

    state.bS = state.bb | state.bS;

    state.b = state.b & ~state.I;

    state.ct = state.bF & ~state.ct;

    state.ct = state.aQ ^ state.ct;

    // Once L is updated, the next statements form every two-input combination of h and L. aq = L &
    // ~(h & L) and aX = L & ~h are equal. With h=0b1100 and L=0b1010, both give 0b0010, and bx and
    // cq both give 0b0100.
    state.L = state.ct ^ state.L;

    state.ct = state.h ^ state.L;

    state.aQ = state.h & state.L;

    state.aq = state.L & ~state.aQ;

    state.aX = state.L & ~state.h;

    state.at = state.h | state.L;

    state.bx = state.at & ~state.L;

    state.cq = state.h & ~state.L;

    state.cl = state.bF & ~state.cl;

    state.cl = state.bk ^ state.cl;

    // aL's new value feeds the N-based selections below and, much later, the terms built from bl.
    state.aL = state.cl ^ state.aL;

    state.cl = state.bF & state.k;

    state.cl = state.A & state.cl;

    state.cl = state.bO ^ state.cl;

    state.cl = state.I & state.cl;

    state.bk = state.k | state.bF;

    state.ck = state.A & ~state.bk;

    state.ck = state.bO ^ state.ck;

    state.ck = state.ck & ~state.I;

    state.bO = state.bk ^ state.A;

    state.cl = state.bO ^ state.cl;

    state.aD = state.cl ^ state.aD;

    state.aW = state.bk ^ state.aW;

    state.aW = state.aW | state.I;

    state.aW = state.bI ^ state.aW;

    state.ai = state.bF & ~state.ai;

    state.ai = state.bG ^ state.ai;

    // ap is updated here and is used mainly in the OR-based terms built from bn further down.
    state.ap = state.ai ^ state.ap;

    state.ai = state.A & ~state.bF;

    state.ai = state.I & ~state.ai;

    state.bG = state.A & state.bF;

    state.bG = state.cp ^ state.bG;

    state.bG = state.bG | state.I;

    state.bG = state.k ^ state.bG;

    state.bG = state.bG & ~state.bb;

    state.bG = state.aW ^ state.bG;

    state.bG = state.c & ~state.bG;

    state.bG = state.aD ^ state.bG;

    state.bE = state.bG ^ state.bE;

    state.aT = state.bF & ~state.aT;

    state.aT = state.ae ^ state.aT;

    state.p = state.aT ^ state.p;

    state.aT = state.bF & ~state.k;

    state.ae = state.bF & ~state.aT;

    state.ae = state.I & ~state.ae;

    state.ae = state.bb | state.ae;

    state.ae = state.by ^ state.ae;

    state.ae = state.c & ~state.ae;

    state.b = state.aT ^ state.b;

    state.b = state.bb | state.b;

    state.b = state.ck ^ state.b;

    state.b = state.c & state.b;

    state.b = state.bM ^ state.b;

    // N becomes a selector for the following group: V, F, h and aL are combined with it in many
    // small AND, ANDNOT and XOR terms.
    state.N = state.b ^ state.N;

    state.b = state.N & state.F;

    state.bM = state.V & state.b;

    state.bM = state.N ^ state.bM;

    state.bM = state.aL & ~state.bM;

    state.ck = state.V & state.b;

    state.by = state.V & ~state.N;

    state.by = state.F ^ state.by;

    state.by = state.by | state.aL;

    state.bG = state.N & state.h;

    // h & ~(N & h) equals h & ~N, the same value cp receives a few statements later.
    state.aD = state.h & ~state.bG;

    state.cE = state.N ^ state.cE;

    state.aW = state.V & ~state.N;

    state.cp = state.N & ~state.h;

    state.cl = state.F ^ state.N;

    state.bO = state.V & ~state.cl;

    state.bO = state.F ^ state.bO;

    state.bO = state.aL & state.bO;

    state.bO = state.N ^ state.bO;

    state.aE = state.V & ~state.cl;

    state.aE = state.b ^ state.aE;

    state.aE = state.aE & ~state.aL;

    state.cz = state.V & state.cl;

    state.cm = state.V & state.cl;

    state.aw = state.cl ^ state.aw;

    state.aw = state.aw & ~state.aL;

    state.cj = state.V & ~state.cl;

    state.cu = state.N & state.p;

    state.cA = state.F | state.N;

    state.aW = state.cA ^ state.aW;

    state.bh = state.aW | state.aL;

    state.bh = state.cm ^ state.bh;

    state.bM = state.aW ^ state.bM;

    state.cA = state.V & ~state.cA;

    state.cA = state.b ^ state.cA;

    state.aw = state.cA ^ state.aw;

    state.cA = state.aL & state.cA;

    state.b = state.h & ~state.N;

    state.aW = state.F & ~state.N;

    state.cz = state.aW ^ state.cz;

    state.by = state.cz ^ state.by;

    state.cz = state.aW | state.aL;

    state.cw = state.V & ~state.aW;

    state.cs = state.aW ^ state.cs;

    state.aV = state.cs & ~state.aL;

    state.aV = state.cE ^ state.aV;

    state.cs = state.cs & ~state.aL;

    state.cs = state.F ^ state.cs;

    // (F & ~N) | N equals F | N. aW is widened here before V and aL select from it.
    state.aW = state.aW | state.N;

    state.ch = state.V & state.aW;

    state.ch = state.ch & ~state.aL;

    state.cj = state.aW ^ state.cj;

    state.cj = state.aL & state.cj;

    state.cj = state.cm ^ state.cj;

    state.cm = state.V & state.aW;

    state.cm = state.aW ^ state.cm;

    state.cm = state.cm & ~state.aL;

    state.cm = state.cE ^ state.cm;

    state.cE = state.N | state.h;

    // (N | h) & ~h equals N & ~h, so aW now matches cp computed earlier in this group.
    state.aW = state.cE & ~state.h;

    state.bj = state.p | state.aW;

    state.bZ = state.N & ~state.F;

    state.ck = state.bZ ^ state.ck;

    state.cA = state.ck ^ state.cA;

    state.ck = state.ck & ~state.aL;

    state.ck = state.N ^ state.ck;

    state.cw = state.bZ ^ state.cw;

    state.cz = state.cw ^ state.cz;

    state.cw = state.V & state.bZ;

    state.cw = state.cl ^ state.cw;

    state.ch = state.cw ^ state.ch;

    state.am = state.bZ ^ state.am;

    state.cw = state.am & ~state.aL;

    state.cw = state.bZ ^ state.cw;

    state.am = state.am & ~state.aL;

    state.am = state.V ^ state.am;

    // bZ is reused for N ^ h only after every read of its older value, F's bits outside N, is
    // done.
    state.bZ = state.N ^ state.h;

    state.cl = state.A & state.aT;

    state.ai = state.cl ^ state.ai;

    state.ai = state.ai & ~state.bb;

    state.cl = state.I & ~state.aT;

    state.cl = state.bs ^ state.cl;

    state.ai = state.cl ^ state.ai;

    state.ae = state.ai ^ state.ae;

    // ae is combined with H here, and its new value becomes a selector for the terms built after Z
    // is updated.
    state.ae = state.ae ^ state.H;

    state.aT = state.A & ~state.aT;

    state.aT = state.bk ^ state.aT;

    state.bk = state.I & ~state.aT;

    state.bk = state.aa ^ state.bk;

    state.bS = state.bk ^ state.bS;

    state.bS = state.c & ~state.bS;

    state.aT = state.I & state.aT;

    state.aT = state.bI ^ state.aT;

    state.aY = state.aT ^ state.aY;

    state.bS = state.aY ^ state.bS;

    // T's new value is read when bS and aY take h & T, and later in the D-selected terms.
    state.T = state.bS ^ state.T;

    state.bS = state.h & state.T;

    state.aY = state.h & state.T;

    state.bx = state.T & ~state.bx;

    state.t = state.aN ^ state.t;

    state.cC = state.t ^ state.cC;

    state.cB = state.aN ^ state.cB;

    state.S = state.cB ^ state.S;

    state.X = state.S ^ state.X;

    state.S = state.H & ~state.aN;

    state.S = state.bY ^ state.S;

    state.S = state.S & ~state.Z;

    state.S = state.au ^ state.S;

    state.S = state.bt & ~state.S;

    state.S = state.X ^ state.S;

    // u is updated, and then S = (e | u) & ~e, which equals u & ~e. With e=0b1010 and u=0b0110,
    // that is 0b1110 & 0b0101 = 0b0100.
    state.u = state.S ^ state.u;

    state.S = state.e | state.u;

    state.S = state.S & ~state.e;

    state.X = state.K | state.S;

    state.X = state.e ^ state.X;

    // au, bY and cB all get K | S. Each copy is then combined with a different partner, so they
    // are stored separately.
    state.au = state.K | state.S;

    state.bY = state.K | state.S;

    state.cB = state.K | state.S;

    state.t = state.e & ~state.u;

    state.t = state.t & ~state.K;

    state.t = state.S ^ state.t;

    state.t = state.bK & ~state.t;

    state.S = state.u & state.e;

    // e & ~(u & e) equals e & ~u, the same value t started from a few statements earlier.
    state.aT = state.e & ~state.S;

    state.bI = state.K | state.aT;

    state.bI = state.S ^ state.bI;

    state.S = state.u & ~state.e;

    state.au = state.S ^ state.au;

    state.au = state.bK & ~state.au;

    state.bk = state.S & ~state.K;

    state.bk = state.bK & ~state.bk;

    state.S = state.S & ~state.K;

    state.S = state.aT ^ state.S;

    state.au = state.S ^ state.au;

    state.bk = state.S ^ state.bk;

    state.S = state.bK & state.u;

    state.aT = state.u ^ state.e;

    state.bY = state.aT ^ state.bY;

    state.S = state.bY ^ state.S;

    state.bY = state.bK & state.aT;

    state.bY = state.X ^ state.bY;

    state.bY = state.bY & state.m;

    state.X = state.K | state.aT;

    state.X = state.u ^ state.X;

    state.t = state.X ^ state.t;

    state.bY = state.t ^ state.bY;

    // t is taken from bY before bY is narrowed with the same bu, so the two complementary halves
    // come from one value.
    state.t = state.bu & ~state.bY;

    state.bY = state.bY & ~state.bu;

    state.X = state.K | state.aT;

    state.X = state.e ^ state.X;

    state.aa = state.bK & ~state.X;

    state.aa = state.cB ^ state.aa;

    state.aa = state.m & state.aa;

    state.aa = state.au ^ state.aa;

    state.t = state.aa ^ state.t;

    // al, once set, selects between pairs that were prepared under N above: cw, bM, aV, cs, aE,
    // bh, cA and am. Each partner must already be final here.
    state.al = state.t ^ state.al;

    state.cw = state.al & state.cw;

    state.cw = state.ck ^ state.cw;

    state.bM = state.al & state.bM;

    state.bM = state.cz ^ state.bM;

    state.aV = state.al & ~state.aV;

    state.aV = state.cm ^ state.aV;

    state.cs = state.al & ~state.cs;

    state.cs = state.ch ^ state.cs;

    state.aE = state.al & ~state.aE;

    state.aE = state.aw ^ state.aE;

    state.bh = state.al & state.bh;

    state.bh = state.cj ^ state.bh;

    state.cA = state.al & ~state.cA;

    state.cA = state.by ^ state.cA;

    state.am = state.al & state.am;

    state.am = state.bO ^ state.am;

    // ab is the last field to take the bY chain, after aa has been XORed in.
    state.bY = state.aa ^ state.bY;

    state.ab = state.bY ^ state.ab;

    state.X = state.bK & ~state.X;

    state.X = state.e ^ state.X;

    state.X = state.m & ~state.X;

    state.X = state.S ^ state.X;

    state.aT = state.bK & state.aT;

    state.aT = state.bI ^ state.aT;

    state.aT = state.m & state.aT;

    state.aT = state.bk ^ state.aT;

    state.bk = state.bu & ~state.aT;

    state.bk = state.X ^ state.bk;

    // After l is updated, the next statements form several two-input functions of l and P. bk = P
    // ^ (l & ~P) equals l | P.
    state.l = state.bk ^ state.l;

    state.bk = state.l & ~state.P;

    state.bk = state.P ^ state.bk;

    state.bI = state.l & state.P;

    state.S = state.l & state.P;

    // P ^ (l & P) equals P & ~l. bY and S then split that value by bE.
    state.S = state.P ^ state.S;

    state.bY = state.S & ~state.bE;

    state.bY = state.bI ^ state.bY;

    state.S = state.S & ~state.bE;

    state.bI = state.l & ~state.P;

    state.aT = state.aT & ~state.bu;

    state.aT = state.X ^ state.aT;

    // aT is combined with bt once and is read from here on only in its new form, as a selector
    // alongside aF and bn.
    state.aT = state.aT ^ state.bt;

    state.X = state.aT & ~state.aF;

    state.aa = state.X | state.aF;

    state.bO = state.aT | state.aF;

    state.by = state.ap | state.bO;

    state.cj = state.ap | state.bO;

    // aw and ch get the XOR and the AND of aT and aF, and cm gets aF & ~aT, ready for the bn
    // selections further down.
    state.aw = state.aT ^ state.aF;

    state.ch = state.aF & state.aT;

    state.cm = state.aF & ~state.aT;

    state.cj = state.cm ^ state.cj;

    state.cz = state.aF & ~state.cm;

    state.ck = state.H & state.aN;

    state.ck = state.cc ^ state.ck;

    state.bv = state.ck ^ state.bv;

    state.bv = state.bv & ~state.Z;

    state.bv = state.cC ^ state.bv;

    state.bv = state.bt & state.bv;

    state.bv = state.cD ^ state.bv;

    // bC's new value drives the largest group in the method. Dozens of later terms take bC with
    // another field through &, & ~ or ^, so every one of them must stay below this update.
    state.bC = state.bv ^ state.bC;

    // bv captures a ^ bC before a is rebuilt from bC further down.
    state.bv = state.a ^ state.bC;

    state.cD = state.K | state.bC;

    state.cC = state.bC & ~state.W;

    state.cC = state.bL ^ state.cC;

    state.cC = state.E | state.cC;

    state.ck = state.ba & ~state.bC;

    state.ck = state.cF ^ state.ck;

    state.ck = state.E | state.ck;

    state.ca = state.bC & ~state.ca;

    state.ca = state.d ^ state.ca;

    state.cC = state.ca ^ state.cC;

    state.ca = state.bC & state.o;

    state.ca = state.s ^ state.ca;

    state.ca = state.E | state.ca;

    state.ca = state.bv ^ state.ca;

    state.bL = state.bC & ~state.bL;

    state.bL = state.W ^ state.bL;

    state.bL = state.E | state.bL;

    state.W = state.bC & state.ba;

    // ba ^ (bC & ba) equals ba & ~bC.
    state.W = state.ba ^ state.W;

    state.bv = state.W & ~state.E;

    // W ^ (W & ~E) equals W & E. It is then widened by M.
    state.bv = state.W ^ state.bv;

    state.bv = state.bv | state.M;

    state.W = state.bC & ~state.aP;

    state.s = state.be & state.W;

    state.d = state.W ^ state.be;

    state.d = state.d & state.K;

    state.d = state.d & ~state.cF;

    state.cc = state.W & state.K;

    state.cg = state.bC & ~state.cg;

    state.cg = state.bH ^ state.cg;

    state.r = state.cg ^ state.r;

    state.bv = state.r ^ state.bv;

    // bi is updated after bv has taken r, and P ^ bi immediately becomes bv's new value.
    state.bi = state.bv ^ state.bi;

    state.bv = state.P ^ state.bi;

    state.r = state.bv ^ state.l;

    state.r = state.r | state.bE;

    state.cg = state.l & ~state.bv;

    state.bH = state.l & ~state.bv;

    state.bH = state.bv ^ state.bH;

    state.bH = state.bH | state.bE;

    state.t = state.bi & ~state.P;

    state.bI = state.t ^ state.bI;

    state.bI = state.bE & state.bI;

    state.bI = state.bk ^ state.bI;

    state.au = state.bi & ~state.t;

    state.au = state.l & ~state.au;

    state.au = state.t ^ state.au;

    state.au = state.au | state.bE;

    state.cB = state.l & state.t;

    state.cB = state.cB & ~state.bE;

    state.ai = state.t & ~state.bE;

    state.ai = state.l ^ state.ai;

    state.cl = state.t ^ state.l;

    state.bs = state.cl | state.bE;

    state.bs = state.bk ^ state.bs;

    state.bk = state.l & ~state.t;

    state.bk = state.bv ^ state.bk;

    state.bv = state.bk | state.bE;

    // bv takes bk | bE before bk is XORed with bE, so the two use the same bk.
    state.bk = state.bk ^ state.bE;

    state.i = state.P & ~state.bi;

    state.cg = state.i ^ state.cg;

    state.S = state.cg ^ state.S;

    state.cg = state.bi | state.i;

    state.aH = state.l & state.cg;

    state.aH = state.i ^ state.aH;

    state.cx = state.bE & state.cg;

    state.cx = state.cl ^ state.cx;

    state.cl = state.l & state.cg;

    state.cl = state.t ^ state.cl;

    state.cl = state.cl ^ state.bE;

    state.ce = state.l & state.cg;

    state.ce = state.bi ^ state.ce;

    state.ce = state.ce | state.bE;

    state.i = state.l & state.i;

    state.i = state.t ^ state.i;

    // ce is built up in steps: the l & cg term is folded with bi and widened by bE, and then the i
    // term is added.
    state.ce = state.i ^ state.ce;

    state.i = state.l & state.bi;

    state.au = state.i ^ state.au;

    state.i = state.l & state.bi;

    state.t = state.P & state.bi;

    state.i = state.t ^ state.i;

    state.bH = state.i ^ state.bH;

    state.t = state.t ^ state.l;

    state.bv = state.t ^ state.bv;

    state.t = state.bi | state.P;

    state.t = state.l & ~state.t;

    state.t = state.cg ^ state.t;

    state.t = state.t & ~state.bE;

    state.t = state.aH ^ state.t;

    state.aS = state.bC & ~state.aS;

    state.aS = state.aU ^ state.aS;

    state.aS = state.aS & ~state.E;

    state.aU = state.aP ^ state.bC;

    state.cc = state.aU ^ state.cc;

    state.cc = state.cF | state.cc;

    state.aH = state.be & state.bC;

    state.cg = state.aP & state.bC;

    state.aH = state.cg ^ state.aH;

    state.aH = state.K | state.aH;

    state.i = state.be & ~state.cg;

    state.i = state.cg ^ state.i;

    state.i = state.i & ~state.cF;

    state.bX = state.be & ~state.cg;

    state.bX = state.W ^ state.bX;

    state.bX = state.bX & ~state.K;

    state.bD = state.be & ~state.cg;

    state.bD = state.bC ^ state.bD;

    state.bX = state.bD ^ state.bX;

    state.d = state.bX ^ state.d;

    state.d = state.bK | state.d;

    state.bX = state.be & state.cg;

    state.bX = state.W ^ state.bX;

    state.bX = state.bX & ~state.K;

    state.bD = state.bC & ~state.cg;

    state.bD = state.be & ~state.bD;

    state.bU = state.be & state.cg;

    state.bU = state.K | state.bU;

    state.bU = state.aU ^ state.bU;

    state.i = state.bU ^ state.i;

    state.d = state.i ^ state.d;

    // bn's new value selects among the aT, aF, cm and ap terms prepared above. Each later use of
    // bn reads this value.
    state.bn = state.d ^ state.bn;

    state.aa = state.bn & state.aa;

    state.aa = state.cm ^ state.aa;

    state.aa = state.ap | state.aa;

    state.d = state.bn & ~state.cm;

    state.d = state.cm ^ state.d;

    state.i = state.ap | state.d;

    state.bU = state.bn & ~state.cm;

    state.aU = state.bn & state.cm;

    state.aU = state.aF ^ state.aU;

    state.au = state.bn & state.au;

    state.au = state.bv ^ state.au;

    state.bv = state.bn & state.aT;

    state.bv = state.aw ^ state.bv;

    // bQ and bw both get ap | bv. bQ later takes ch, and bw takes aU.
    state.bQ = state.ap | state.bv;

    state.bw = state.ap | state.bv;

    state.an = state.bn & state.aw;

    state.by = state.an ^ state.by;

    state.an = state.bn & state.X;

    state.bN = state.bn & state.aT;

    state.bN = state.bN & ~state.ap;

    state.bN = state.aU ^ state.bN;

    state.r = state.bn & ~state.r;

    state.r = state.ai ^ state.r;

    state.r = state.cf & state.r;

    state.X = state.X ^ state.bn;

    state.X = state.ap | state.X;

    state.X = state.d ^ state.X;

    state.d = state.bn & state.cm;

    state.d = state.cm ^ state.d;

    state.d = state.d & ~state.ap;

    state.ai = state.ap & ~state.bn;

    state.cm = state.bn & state.cm;

    state.cm = state.aT ^ state.cm;

    state.cm = state.ap | state.cm;

    state.aU = state.bn & ~state.aT;

    state.aU = state.aF ^ state.aU;

    state.aM = state.aU & state.ap;

    state.aM = state.bv ^ state.aM;

    state.bw = state.aU ^ state.bw;

    state.ch = state.bn & state.ch;

    state.ch = state.bO ^ state.ch;

    state.bQ = state.ch ^ state.bQ;

    state.ch = state.bn & ~state.aF;

    state.ch = state.aT ^ state.ch;

    state.cm = state.ch ^ state.cm;

    state.ce = state.bn & ~state.ce;

    state.ce = state.t ^ state.ce;

    state.ch = state.bn & ~state.aT;

    state.ch = state.bO ^ state.ch;

    state.cB = state.bn & ~state.cB;

    state.cB = state.bk ^ state.cB;

    state.r = state.cB ^ state.r;

    // o takes r here, after r has absorbed cB. r is then immediately reused as scratch.
    state.o = state.r ^ state.o;

    state.r = state.bn & ~state.aw;

    state.r = state.cz ^ state.r;

    state.r = state.ap | state.r;

    state.r = state.ch ^ state.r;

    state.ch = state.bn & state.aT;

    state.ch = state.aT ^ state.ch;

    state.i = state.ch ^ state.i;

    state.cl = state.cl | state.bn;

    state.cl = state.t ^ state.cl;

    state.bH = state.bn & ~state.bH;

    state.bH = state.bI ^ state.bH;

    state.bH = state.bH & state.cf;

    state.bH = state.au ^ state.bH;

    state.bb = state.bH ^ state.bb;

    state.S = state.bn & state.S;

    state.S = state.bY ^ state.S;

    state.S = state.cf & ~state.S;

    state.S = state.ce ^ state.S;

    state.S = state.S ^ state.ay;

    // ce becomes the bitwise complement of S. For Java integers, ~x equals -x - 1, so every bit of
    // ce is the opposite of the same bit in S.
    state.ce = ~state.S;

    state.bs = state.bn & ~state.bs;

    state.bs = state.cx ^ state.bs;

    state.bs = state.cf & ~state.bs;

    state.bs = state.cl ^ state.bs;

    state.bs = state.bs ^ state.K;

    // cl becomes the complement of bs, which was just combined with K's value at this point. K
    // itself is rebuilt later.
    state.cl = ~state.bs;

    state.aw = state.aw ^ state.bn;

    state.aa = state.aw ^ state.aa;

    state.bR = state.bC & state.bR;

    state.bR = state.cF ^ state.bR;

    state.bL = state.bR ^ state.bL;

    state.bL = state.M | state.bL;

    state.bR = state.be & state.bC;

    state.bR = state.bC ^ state.bR;

    state.bR = state.bR & ~state.K;

    state.bR = state.aP ^ state.bR;

    state.bR = state.cF | state.bR;

    state.aw = state.be & ~state.bC;

    state.aw = state.aw & ~state.K;

    // a's incoming value was already consumed by bv near the start of the bC group, so a can be
    // rebuilt here from bC and B.
    state.a = state.bC & ~state.a;

    state.a = state.B ^ state.a;

    state.ck = state.a ^ state.ck;

    state.bL = state.ck ^ state.bL;

    // Z is updated from bL. Every Z-based term below, for ck, W, cy, cg and the rest, uses this
    // new Z.
    state.Z = state.bL ^ state.Z;

    state.bL = state.Z & ~state.ae;

    state.ck = state.Z & ~state.ae;

    state.av = state.bC & ~state.av;

    state.av = state.ba ^ state.av;

    state.av = state.av & ~state.E;

    state.bA = state.bC & ~state.bA;

    state.bA = state.af ^ state.bA;

    state.aS = state.bA ^ state.aS;

    state.aS = state.aS & ~state.M;

    state.aS = state.cC ^ state.aS;

    // ad, once set, selects between the cs, am, cw and aV pairs that al produced.
    state.ad = state.aS ^ state.ad;

    state.cs = state.ad & ~state.cs;

    state.cs = state.cA ^ state.cs;

    state.bu = state.cs ^ state.bu;

    // cs takes the complement of the bu just updated, so each of its bits is the opposite of the
    // same bit in bu.
    state.cs = ~state.bu;

    state.am = state.ad & state.am;

    state.am = state.aE ^ state.am;

    state.am = state.am ^ state.cF;

    state.aE = ~state.am;

    state.cw = state.ad & ~state.cw;

    state.cw = state.bh ^ state.cw;

    state.aI = state.cw ^ state.aI;

    state.cw = ~state.aI;

    state.aV = state.ad & state.aV;

    state.aV = state.bM ^ state.aV;

    state.k = state.aV ^ state.k;

    state.aV = state.bC ^ state.be;

    state.aH = state.aV ^ state.aH;

    state.aV = state.aP | state.bC;

    state.bM = state.be & ~state.aV;

    state.bM = state.cg ^ state.bM;

    state.cg = state.be & state.aV;

    state.cg = state.aV ^ state.cg;

    state.cg = state.K | state.cg;

    state.cg = state.bM ^ state.cg;

    state.s = state.aV ^ state.s;

    state.s = state.s & ~state.cF;

    state.s = state.cg ^ state.s;

    state.cg = state.be & ~state.aV;

    state.cg = state.aP ^ state.cg;

    state.cg = state.cg & ~state.K;

    state.cg = state.cy ^ state.cg;

    state.cc = state.cg ^ state.cc;

    state.cg = state.be & ~state.aV;

    state.cg = state.W ^ state.cg;

    state.cg = state.cg & state.K;

    state.cg = state.aP ^ state.cg;

    state.bR = state.cg ^ state.bR;

    state.bR = state.bR | state.bK;

    state.bR = state.s ^ state.bR;

    // f is updated for the second time. Everything below sees this value, and everything above
    // used the value from f's first update.
    state.f = state.bR ^ state.f;

    // bR and bh both get f & ~aG. bR is later combined with aJ and D, and bh with v and D.
    state.bR = state.f & ~state.aG;

    state.s = state.f & ~state.ae;

    state.cg = state.f & ~state.s;

    state.cg = state.Z & ~state.cg;

    state.ck = state.s ^ state.ck;

    state.W = state.s ^ state.Z;

    state.cy = state.Z & state.s;

    state.bM = state.Z & state.s;

    state.bh = state.f & ~state.aG;

    state.bh = state.v ^ state.bh;

    state.cA = state.f & ~state.v;

    state.aS = state.f ^ state.v;

    state.cC = state.aG | state.aS;

    state.bA = state.aS & ~state.aG;

    state.af = state.aG | state.aS;

    state.ba = state.aS & ~state.aG;

    state.a = state.Z & state.f;

    state.cx = state.Z & ~state.f;

    state.bY = state.aG | state.f;

    state.bY = state.aS ^ state.bY;

    state.aS = state.v | state.f;

    state.bH = state.aG | state.aS;

    // (v | f) & ~v equals f & ~v, the same value cA took just above.
    state.aS = state.aS & ~state.v;

    state.au = state.aG | state.aS;

    state.bH = state.aS ^ state.bH;

    state.aS = state.Z & state.f;

    state.bI = state.Z & ~state.f;

    state.t = state.ae | state.f;

    state.ch = state.t ^ state.Z;

    state.cz = state.Z & ~state.t;

    state.cz = state.ae ^ state.cz;

    state.cB = state.Z & ~state.t;

    state.bL = state.t ^ state.bL;

    state.bL = state.aT & ~state.bL;

    state.t = state.Z & ~state.f;

    state.t = state.s ^ state.t;

    state.bk = state.f & state.v;

    state.bO = state.v & ~state.bk;

    state.cC = state.bO ^ state.cC;

    state.ba = state.bO ^ state.ba;

    state.aU = state.aG | state.bO;

    state.aU = state.bO ^ state.aU;

    state.bJ = state.bk ^ state.bJ;

    state.bk = state.ae & ~state.f;

    state.bO = state.Z & ~state.bk;

    state.cg = state.bk ^ state.cg;

    state.aS = state.bk ^ state.aS;

    state.bM = state.bk ^ state.bM;

    state.bv = state.bk | state.f;

    state.cy = state.bv ^ state.cy;

    state.bO = state.bv ^ state.bO;

    state.bO = state.aT & state.bO;

    state.bv = state.Z & ~state.bk;

    state.bv = state.bk ^ state.bv;

    state.as = state.Z & state.bk;

    state.as = state.s ^ state.as;

    state.bI = state.bk ^ state.bI;

    state.cb = state.bk ^ state.Z;

    state.aK = state.Z & state.f;

    state.aK = state.ae ^ state.aK;

    state.aJ = state.ae ^ state.f;

    state.R = state.Z & state.aJ;

    state.R = state.ae ^ state.R;

    state.aO = state.aJ ^ state.Z;

    state.cx = state.aJ ^ state.cx;

    state.aJ = state.v & ~state.f;

    state.bR = state.aJ ^ state.bR;

    state.ar = state.f ^ state.aG;

    state.aV = state.aV & ~state.bC;

    // K is rewritten only after its last read as an input in the bC group. All those earlier terms
    // used K's previous value.
    state.K = state.K | state.aV;

    state.K = state.bD ^ state.K;

    state.K = state.K & ~state.cF;

    state.bD = state.be & ~state.bC;

    state.bD = state.bC ^ state.bD;

    state.bX = state.bD ^ state.bX;

    state.K = state.bX ^ state.K;

    state.K = state.K & ~state.bK;

    state.K = state.cc ^ state.K;

    // bl takes the final K, and K is reused at once as scratch for aL & ~bl.
    state.bl = state.K ^ state.bl;

    state.K = state.aL & ~state.bl;

    state.cc = state.aL ^ state.bl;

    state.bX = state.bl | state.aL;

    state.bD = state.aL & ~state.bl;

    state.bo = state.bl | state.aL;

    state.bf = state.aL & ~state.bl;

    state.J = state.aL & ~state.bl;

    // aL ^ (aL & ~bl) equals aL & bl. With aL=0b1100 and bl=0b1010, that is 0b1100 ^ 0b0100 =
    // 0b1000.
    state.J = state.aL ^ state.J;

    state.J = state.J & state.bi;

    state.J = state.bE & ~state.J;

    state.aA = state.bC & ~state.aA;

    state.aA = state.B ^ state.aA;

    state.av = state.aA ^ state.av;

    state.av = state.av | state.M;

    state.av = state.ca ^ state.av;

    // D, once updated, selects among the h, L, T and ab terms built earlier. Every statement from
    // here to the end reads the new D.
    state.D = state.av ^ state.D;

    state.av = state.at & ~state.D;

    state.av = state.L ^ state.av;

    state.av = state.T | state.av;

    state.ca = state.cq & ~state.D;

    state.ca = state.cq ^ state.ca;

    state.aA = state.ca & ~state.T;

    state.cA = state.cA & state.D;

    state.cA = state.aU ^ state.cA;

    state.cA = state.L & state.cA;

    // B's old value was read into a earlier, so B can be reused here for the T-gated term.
    state.B = state.D | state.at;

    state.B = state.h ^ state.B;

    state.B = state.T & ~state.B;

    state.bA = state.D & ~state.bA;

    state.bA = state.bH ^ state.bA;

    state.bH = state.aX & ~state.D;

    state.bV = state.D | state.L;

    state.bV = state.L ^ state.bV;

    state.aA = state.bV ^ state.aA;

    state.bS = state.bV ^ state.bS;

    state.bS = state.ab & ~state.bS;

    state.bS = state.aA ^ state.bS;

    state.bV = state.bV & ~state.T;

    state.aA = state.D | state.h;

    state.bg = state.T & ~state.aA;

    state.bg = state.aX ^ state.bg;

    state.bg = state.ab & state.bg;

    state.n = state.T & ~state.aA;

    state.n = state.bH ^ state.n;

    state.bg = state.n ^ state.bg;

    state.aA = state.T & ~state.aA;

    state.aA = state.L ^ state.aA;

    state.aA = state.ab & ~state.aA;

    state.aq = state.D | state.aq;

    state.aq = state.at ^ state.aq;

    state.bx = state.aq ^ state.bx;

    state.aA = state.bx ^ state.aA;

    state.bx = state.ct ^ state.D;

    state.bV = state.bx ^ state.bV;

    state.cC = state.cC & ~state.D;

    state.cC = state.aU ^ state.cC;

    state.cC = state.L & ~state.cC;

    state.aU = state.aQ & ~state.D;

    state.aU = state.cq ^ state.aU;

    state.aY = state.aU ^ state.aY;

    state.aY = state.ab & state.aY;

    state.av = state.aU ^ state.av;

    state.aQ = state.aQ & ~state.D;

    state.aQ = state.T & ~state.aQ;

    state.aQ = state.bx ^ state.aQ;

    state.bh = state.D & state.bh;

    state.bh = state.ar ^ state.bh;

    state.ar = state.T | state.D;

    state.aY = state.ar ^ state.aY;

    state.af = state.D | state.af;

    state.af = state.aJ ^ state.af;

    state.af = state.L & state.af;

    state.af = state.bh ^ state.af;

    state.aJ = state.D & state.aJ;

    state.aJ = state.au ^ state.aJ;

    state.aJ = state.L & ~state.aJ;

    state.aJ = state.bA ^ state.aJ;

    state.bA = state.cq & ~state.D;

    state.bA = state.ct ^ state.bA;

    state.bA = state.bA & ~state.T;

    state.bA = state.ca ^ state.bA;

    state.bA = state.ab & ~state.bA;

    state.bR = state.D & state.bR;

    state.bR = state.bY ^ state.bR;

    state.cC = state.bR ^ state.cC;

    state.ba = state.D & ~state.ba;

    state.ba = state.bJ ^ state.ba;

    state.cA = state.ba ^ state.cA;

    state.ba = state.at & ~state.D;

    state.ba = state.aX ^ state.ba;

    state.ba = state.ba & ~state.T;

    state.ba = state.bx ^ state.ba;

    state.bA = state.ba ^ state.bA;

    state.ct = state.D | state.ct;

    state.ct = state.at ^ state.ct;

    state.B = state.ct ^ state.B;

    state.B = state.ab & ~state.B;

    state.B = state.bV ^ state.B;

    state.bV = state.h & ~state.D;

    state.bV = state.h ^ state.bV;

    state.bV = state.bV & ~state.T;

    state.bV = state.D ^ state.bV;

    state.bV = state.ab & state.bV;

    state.bV = state.av ^ state.bV;

    state.cq = state.cq & ~state.D;

    state.cq = state.cq & state.T;

    state.cq = state.ab & ~state.cq;

    state.cq = state.aQ ^ state.cq;

    // aQ is rebuilt from aP, bC and be after its earlier value was read through the D selections.
    state.aQ = state.aP & ~state.bC;

    state.aQ = state.be & state.aQ;

    state.cD = state.aQ ^ state.cD;

    state.cD = state.cF | state.cD;

    state.cD = state.aV ^ state.cD;

    state.cD = state.cD & ~state.bK;

    state.aw = state.aQ ^ state.aw;

    state.aw = state.cF | state.aw;

    state.aw = state.aH ^ state.aw;

    state.cD = state.aw ^ state.cD;

    // x takes the final cD, which has passed through cF, aV, bK and aw.
    state.x = state.cD ^ state.x;

    // This is the last write. Nothing in transform reads aN afterwards, so the value stays in state for
    // whatever reads it next.
    state.aN = state.H & ~state.aN;
  }
}
