package app.pages.parser;

import java.util.ArrayList;
import java.util.Iterator;

import org.antlr.v4.runtime.FailedPredicateException;
import org.antlr.v4.runtime.NoViableAltException;
import org.antlr.v4.runtime.RecognitionException;

import v1.i_2;
import v1.k_2;
import v1.n_2;
import v1.o_2;
import v1.q_2;
import v1.r_2;
import v1.v_2;

import w1.k0_2;

import app.model.Draft;
import app.model.Settings;
import text.charset.StringUtils;
import app.parser.c_2;

@SuppressWarnings({ "CheckReturnValue", "this-escape" })
public final class NameParser extends n_2 {

	public static final l0.e_2 sharedContextCache = new l0.e_2(2);
	public static final int
		AND = 1, SPACE = 2, COMMA = 3, UWORD = 4, LWORD = 5;
	private static String[] makeRuleNames() {
		return new String[] {
			"names", "name", "uwords", "word", "words", "", "first", "last"
		};
	}
	public static final String[] ruleNames = makeRuleNames();

	private static String[] makeLiteralNames() {
		return new String[] {
			null, "'and'", null, "','"
		};
	}
	private static final String[] _LITERAL_NAMES = makeLiteralNames();
	private static String[] makeSymbolicNames() {
		return new String[] {
			null, "AND", "SPACE", "COMMA", "UWORD", "LWORD"
		};
	}
	private static final String[] _SYMBOLIC_NAMES = makeSymbolicNames();
	public static final v_2 vocabulary = new v_2(_LITERAL_NAMES, _SYMBOLIC_NAMES, null);

	/**
	 * @deprecated Use {@link #vocabulary} instead.
	 */
	@Deprecated
	public static final String[] tokenNames;
	static {
		tokenNames = new String[_SYMBOLIC_NAMES.length];
		for (int i = 0; i < tokenNames.length; i++) {
			tokenNames[i] = vocabulary.b(i);
			if (tokenNames[i] == null) {
				tokenNames[i] = vocabulary.c(i);
			}

			if (tokenNames[i] == null) {
				tokenNames[i] = "<INVALID>";
			}
		}
	}

	@Override
	public final v_2 i() {
		return vocabulary;
	}

	@Override
	public final String[] g() { return ruleNames; }

	@Override
	public final w1.a_2 e() { return _ATN; }

	@Override
	@Deprecated
	public final String[] getTokenNames() { return tokenNames; }

	@Override
	public final String getGrammarFileName() { return "Name.g4"; }

	public NameParser(i_2 input) {
		super(input);
		b=new k0_2(this,_ATN,_decisionToDFA,sharedContextCache);
	}

	@SuppressWarnings("CheckReturnValue")
	public static final class RootContext extends o_2 {
		public final ArrayList children = new ArrayList<>();
		public RootContext(o_2 parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public final int a() { return 0; }
		@Override
		public final void c(c_2 listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).enterRoot();
		}
		@Override
		public final void d(c_2 listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).exitRoot();
		}
	}

	@SuppressWarnings("CheckReturnValue")
	public static final class StatementContext extends o_2 {
		public final Draft builder = new Draft();
		public WordListContext wordList;
		public ExprContext expr;
		public TermContext term;
		public NameContext name;
		public WordContext word;
		public Settings result;
		public StatementContext(o_2 parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public final int a() { return 1; }
		@Override
		public final void c(c_2 listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).enterStatement();
		}
		@Override
		public final void d(c_2 listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).exitStatement();
		}
	}

	public final StatementContext statement()
			{
		k_2 _errHandler=this.d;
		StatementContext _localctx=new StatementContext(g, h());
		o(_localctx, 2);
		Draft builder=_localctx.builder;
		try {
			l(88);
			_errHandler.j(this);
			switch (f().b(this.e,7,g)) {
			case 1:
				{
				n(_localctx);
				l(29);
				((StatementContext)_localctx).wordList = wordList();
				l(30);
				s(SPACE);
				l(31);
				((StatementContext)_localctx).expr = expr();
				l(32);
				s(SPACE);
				l(33);
				((StatementContext)_localctx).word = word();
				l(35);
				_errHandler.j(this);
				if (e.f(1)==SPACE) {
					{
					l(34);
					s(SPACE);
					}
				}

				l(37);
				s(COMMA);
				l(39);
				_errHandler.j(this);
				if (f().b(this.e,2,g)==1) {
					{
					l(38);
					s(SPACE);
					}
				}

				l(41);
				((StatementContext)_localctx).name = name();
				builder.first(((StatementContext)_localctx).name.parts[1]);
				               builder.suffix(((StatementContext)_localctx).name.parts[0]);
				               builder.prefix((((StatementContext)_localctx).wordList!=null?e.h(((StatementContext)_localctx).wordList.d, ((StatementContext)_localctx).wordList.e):null) + " "
				                + (((StatementContext)_localctx).expr!=null?e.h(((StatementContext)_localctx).expr.d, ((StatementContext)_localctx).expr.e):null));
				               builder.last(((StatementContext)_localctx).word!=null?e.h(((StatementContext)_localctx).word.d, ((StatementContext)_localctx).word.e):null);
				}
				break;
			case 2:
				{
				n(_localctx);
				l(44);
				((StatementContext)_localctx).expr = expr();
				l(45);
				s(SPACE);
				l(46);
				((StatementContext)_localctx).word = word();
				l(48);
				_errHandler.j(this);
				if (e.f(1)==SPACE) {
					{
					l(47);
					s(SPACE);
					}
				}

				l(50);
				s(COMMA);
				l(52);
				_errHandler.j(this);
				if (f().b(this.e,4,g)==1) {
					{
					l(51);
					s(SPACE);
					}
				}

				l(54);
				((StatementContext)_localctx).name = name();
				builder.first(((StatementContext)_localctx).name.parts[1]);
				               builder.suffix(((StatementContext)_localctx).name.parts[0]);
				               builder.prefix(((StatementContext)_localctx).expr!=null?e.h(((StatementContext)_localctx).expr.d, ((StatementContext)_localctx).expr.e):null);
				               builder.last(((StatementContext)_localctx).word!=null?e.h(((StatementContext)_localctx).word.d, ((StatementContext)_localctx).word.e):null);
				}
				break;
			case 3:
				{
				n(_localctx);
				l(57);
				((StatementContext)_localctx).word = word();
				l(59);
				_errHandler.j(this);
				if (e.f(1)==SPACE) {
					{
					l(58);
					s(SPACE);
					}
				}

				l(61);
				s(COMMA);
				l(63);
				_errHandler.j(this);
				if (f().b(this.e,6,g)==1) {
					{
					l(62);
					s(SPACE);
					}
				}

				l(65);
				((StatementContext)_localctx).name = name();

				        if (e.h(((StatementContext)_localctx).name.d, ((StatementContext)_localctx).name.e).equals("")) {
				            // empty name part: the first word (if more than one) is the first name, the rest the last name
				            Iterator iterator = ((StatementContext)_localctx).word.words.iterator();
				            if (((StatementContext)_localctx).word.words.size() == 1) {
				                builder.suffix(((StatementContext)_localctx).name!=null?e.h(((StatementContext)_localctx).name.d, ((StatementContext)_localctx).name.e):null);
				            } else {
				                builder.first((String) iterator.next());
				                builder.suffix(((StatementContext)_localctx).name!=null?e.h(((StatementContext)_localctx).name.d, ((StatementContext)_localctx).name.e):null);
				            }
				            builder.last(StringUtils.join(iterator));
				        } else {
				            builder.first(((StatementContext)_localctx).name.parts[1]);
				            builder.suffix(((StatementContext)_localctx).name.parts[0]);
				            builder.last(((StatementContext)_localctx).word!=null?e.h(((StatementContext)_localctx).word.d, ((StatementContext)_localctx).word.e):null);
				        }
				    
				}
				break;
			case 4:
				{
				n(_localctx);
				l(68);
				((StatementContext)_localctx).expr = expr();
				l(69);
				s(SPACE);
				l(70);
				((StatementContext)_localctx).word = word();
				 builder.prefix(((StatementContext)_localctx).expr!=null?e.h(((StatementContext)_localctx).expr.d, ((StatementContext)_localctx).expr.e):null);
				             builder.last(((StatementContext)_localctx).word!=null?e.h(((StatementContext)_localctx).word.d, ((StatementContext)_localctx).word.e):null);
				}
				break;
			case 5:
				{
				n(_localctx);
				l(73);
				((StatementContext)_localctx).wordList = wordList();
				l(74);
				s(SPACE);
				l(75);
				((StatementContext)_localctx).expr = expr();
				l(76);
				s(SPACE);
				l(77);
				((StatementContext)_localctx).word = word();

				        builder.first(((StatementContext)_localctx).wordList!=null?e.h(((StatementContext)_localctx).wordList.d, ((StatementContext)_localctx).wordList.e):null);
				        builder.prefix(((StatementContext)_localctx).expr!=null?e.h(((StatementContext)_localctx).expr.d, ((StatementContext)_localctx).expr.e):null);
				        builder.last(((StatementContext)_localctx).word!=null?e.h(((StatementContext)_localctx).word.d, ((StatementContext)_localctx).word.e):null);
				    
				}
				break;
			case 6:
				{
				n(_localctx);
				l(80);
				((StatementContext)_localctx).wordList = wordList();
				l(81);
				s(SPACE);
				l(82);
				((StatementContext)_localctx).term = term();

				        builder.first(((StatementContext)_localctx).wordList!=null?e.h(((StatementContext)_localctx).wordList.d, ((StatementContext)_localctx).wordList.e):null);
				        builder.last(((StatementContext)_localctx).term!=null?e.h(((StatementContext)_localctx).term.d, ((StatementContext)_localctx).term.e):null);
				    
				}
				break;
			case 7:
				{
				n(_localctx);
				l(85);
				((StatementContext)_localctx).term = term();
				builder.last(e.h(((StatementContext)_localctx).term.d, ((StatementContext)_localctx).term.e));
				}
				break;
			}
			g.e = e.g(-1);
			((StatementContext)_localctx).result = new Settings(
				        builder.last, builder.first, builder.prefix,
				        builder.suffix, builder.extra);
		}
		catch (RecognitionException re) {
			_localctx.f=re; _errHandler.g(this,re);
			_errHandler.e(this);
		}
		finally {
			p();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static final class WordListContext extends o_2 {
		public r_2 firstToken;
		public r_2 nextToken;
		public ArrayList words;
		public WordListContext(o_2 parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public final int a() { return 2; }
		@Override
		public final void c(c_2 listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).enterWordList();
		}
		@Override
		public final void d(c_2 listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).exitWordList();
		}
	}

	public final WordListContext wordList()
			{
		k_2 _errHandler=this.d;
		WordListContext _localctx=new WordListContext(g, c_4);
		o(_localctx, 4);
		_localctx.words = new ArrayList<>();
		try {
			int _alt;
			n(_localctx);
			c_4 = 90;
			((WordListContext)_localctx).firstToken = s(UWORD);
			_localctx.words.add(((WordListContext)_localctx).firstToken.getText());
			c_4 = 97;
			_errHandler.j(this);
			_alt = b.b(this.e,8,g);
			while ( _alt!=2 && _alt!=0 ) {
				if ( _alt==1 ) {
					{
					{
					c_4 = 92;
					s(SPACE);
					c_4 = 93;
					((WordListContext)_localctx).nextToken = s(UWORD);
					_localctx.words.add(((WordListContext)_localctx).nextToken.getText());
					}
					} 
				}
				c_4 = 99;
				_errHandler.j(this);
				_alt = b.b(this.e,8,g);
			}
		}
		catch (RecognitionException re) {
			_localctx.f=re; _errHandler.g(this,re);
			_errHandler.e(this);
		}
		finally {
			p();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static final class WordContext extends o_2 {
		public r_2 token;
		public ArrayList words;
		public WordContext(o_2 parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public final int a() { return 7; }
		@Override
		public final void c(c_2 listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).enterWord();
		}
		@Override
		public final void d(c_2 listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).exitWord();
		}
	}

	public final WordContext word()
			{
		k_2 _errHandler=this.d;
		WordContext _localctx=new WordContext(g, c_4);
		o(_localctx, 14);
		_localctx.words = new ArrayList<>();
		try {
			c_4 = 152;
			_errHandler.j(this);
			switch (e.f(1)) {
			case UWORD:
				{
				n(_localctx);
				c_4 = 149;
				WordListContext wordList = wordList();
				_localctx.words.addAll(wordList.words);
				}
				break;
			case LWORD:
				{
				n(_localctx);
				c_4 = 147;
				((WordContext)_localctx).token = s(LWORD);
				_localctx.words.add(((WordContext)_localctx).token.getText());
				}
				break;
			default:
				throw new NoViableAltException(this);
			}
		}
		catch (RecognitionException re) {
			_localctx.f=re; _errHandler.g(this,re);
			_errHandler.e(this);
		}
		finally {
			p();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static final class ExprContext extends o_2 {
		public ExprContext(o_2 parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public final int a() { return 5; }
		@Override
		public final void c(c_2 listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).enterExpr();
		}
		@Override
		public final void d(c_2 listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).exitExpr();
		}
	}

	public final ExprContext expr()
			{
		k_2 _errHandler=this.d;
		o_2 _parentctx = g;
		int _parentState = c_4;
		ExprContext _localctx = new ExprContext(g, _parentState);
		c_4 = 10;
		f.b(0);
		g = _localctx;
		_localctx.d = e.g(1);
		if (this.i != null) 
		this.w();
		try {
			int _alt;
			n(_localctx);
			c_4 = 111;
			s(LWORD);
			g.e = e.g(-1);
			c_4 = 124;
			_errHandler.j(this);
			_alt = b.b(this.e,11,g);
			while ( _alt!=2 && _alt!=0 ) {
				if ( _alt==1 ) {
					if (this.i != null) 
					this.x();

					c_4 = 122;
					_errHandler.j(this);
					switch ( b.b(this.e,10,g) ) {
					case 1:
						{
						_localctx = new ExprContext(_parentctx, _parentState);
						v(_localctx);
						c_4 = 113;
						if (!u(2)) throw new FailedPredicateException(this, "precpred(_ctx, 2)");
						c_4 = 114;
						s(SPACE);
						c_4 = 115;
						s(LWORD);
						}
						break;
					case 2:
						{
						_localctx = new ExprContext(_parentctx, _parentState);
						v(_localctx);
						c_4 = 116;
						if (!u(1)) throw new FailedPredicateException(this, "precpred(_ctx, 1)");
						c_4 = 117;
						s(SPACE);
						c_4 = 118;
						wordList();
						c_4 = 119;
						s(SPACE);
						c_4 = 120;
						s(LWORD);
						}
						break;
					}
				}
				c_4 = 126;
				_errHandler.j(this);
				_alt = b.b(this.e,11,g);
			}
		}
		catch (RecognitionException re) {
			_localctx.f=re; _errHandler.g(this,re);
			_errHandler.e(this);
		}
		finally {
			y(_parentctx);
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static final class NameContext extends o_2 {
		public String[] parts;
		public ItemsContext items;
		public ItemsContext firstItems;
		public ItemsContext lastItems;
		public NameContext(o_2 parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public final int a() { return 6; }
		@Override
		public final void c(c_2 listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).enterName();
		}
		@Override
		public final void d(c_2 listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).exitName();
		}
	}

	public final NameContext name()
			{
		k_2 _errHandler=this.d;
		NameContext _localctx=new NameContext(g, c_4);
		o(_localctx, 12);
		_localctx.parts = new String[2];
		try {
			int _la;
			c_4 = 145;
			_errHandler.j(this);
			switch ( b.b(this.e,17,g) ) {
			case 1:
				{
				n(_localctx);
				c_4 = 128;
				_errHandler.j(this);
				_la = e.f(1);
				if (_la==UWORD || _la==LWORD) {
					{
					c_4 = 127;
					((NameContext)_localctx).items = items();
					}
				}
				 _localctx.parts[1] = (((NameContext)_localctx).items!=null?e.h(((NameContext)_localctx).items.d, ((NameContext)_localctx).items.e):null); 
				}
				break;
			case 2:
				{
				n(_localctx);
				c_4 = 132;
				_errHandler.j(this);
				_la = e.f(1);
				if (_la==UWORD || _la==LWORD) {
					{
					c_4 = 131;
					((NameContext)_localctx).firstItems = items();
					}
				}

				c_4 = 135;
				_errHandler.j(this);
				if (e.f(1)==SPACE) {
					{
					c_4 = 134;
					s(SPACE);
					}
				}

				c_4 = 137;
				s(COMMA);
				c_4 = 139;
				_errHandler.j(this);
				if (b.b(this.e,15,g)==1) {
					{
					c_4 = 138;
					s(SPACE);
					}
				}

				c_4 = 142;
				_errHandler.j(this);
				_la = e.f(1);
				if (_la==UWORD || _la==LWORD) {
					{
					c_4 = 141;
					((NameContext)_localctx).lastItems = items();
					}
				}
				 _localctx.parts[0] = (((NameContext)_localctx).firstItems!=null?e.h(((NameContext)_localctx).firstItems.d, ((NameContext)_localctx).firstItems.e):null);
				          _localctx.parts[1] = (((NameContext)_localctx).lastItems!=null?e.h(((NameContext)_localctx).lastItems.d, ((NameContext)_localctx).lastItems.e):null);
				        
				}
				break;
			}
		}
		catch (RecognitionException re) {
			_localctx.f=re; _errHandler.g(this,re);
			_errHandler.e(this);
		}
		finally {
			p();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static final class ItemsContext extends o_2 {
		public ItemsContext(o_2 parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public final int a() { return 4; }
		@Override
		public final void c(c_2 listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).enterItems();
		}
		@Override
		public final void d(c_2 listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).exitItems();
		}
	}

	public final ItemsContext items()
			{
		k_2 _errHandler=this.d;
		ItemsContext _localctx=new ItemsContext(g, c_4);
		o(_localctx, 8);
		try {
			int _alt;
			n(_localctx);
			c_4 = 102;
			term();
			c_4 = 107;
			_errHandler.j(this);
			_alt = b.b(this.e,9,g);
			while ( _alt!=2 && _alt!=0 ) {
				if ( _alt==1 ) {
					{
					{
					c_4 = 103;
					s(SPACE);
					c_4 = 104;
					term();
					}
					} 
				}
				c_4 = 109;
				_errHandler.j(this);
				_alt = b.b(this.e,9,g);
			}
		}
		catch (RecognitionException re) {
			_localctx.f=re; _errHandler.g(this,re);
			_errHandler.e(this);
		}
		finally {
			p();
		}
		return _localctx;
	}

	@SuppressWarnings("CheckReturnValue")
	public static final class TermContext extends o_2 {
		public TermContext(o_2 parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public final int a() { return 3; }
		@Override
		public final void c(c_2 listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).enterTerm();
		}
		@Override
		public final void d(c_2 listener) {
			if ( listener instanceof NameListener ) ((NameListener)listener).exitTerm();
		}
	}

	public final TermContext term()
			{
		k_2 _errHandler=this.d;
		TermContext _localctx=new TermContext(g, c_4);
		o(_localctx, 6);
		try {
			int _la;
			n(_localctx);
			c_4 = 100;
			_la = e.f(1);
			if (_la!=UWORD && _la!=LWORD) {
				_errHandler.f(this);
			}
			else {
				if (e.f(1) == -1) {this.k = true;} 
				_errHandler.a();
				m();
			}
		}
		catch (RecognitionException re) {
			_localctx.f=re;
			_errHandler.g(this, re);
			_errHandler.e(this);
		}
		finally {
			p();
		}
		return _localctx;
	}

	@Override
	public final boolean k(q_2 _localctx, int ruleIndex, int predIndex) {
		switch (ruleIndex) {
		case 5:
			return expr_sempred((ExprContext)_localctx, predIndex);
		}
		return true;
	}
	private boolean expr_sempred(ExprContext _localctx, int predIndex) {
		switch (predIndex) {
		case 0:
			return u(2);
		case 1:
			return u(1);
		}
		return true;
	}

	private static final String _serializedATN =
		"\u0004\u0001\u0005\u009b\u0002\u0000\u0007\u0000\u0002\u0001\u0007\u0001"+
		"\u0002\u0002\u0007\u0002\u0002\u0003\u0007\u0003\u0002\u0004\u0007\u0004"+
		"\u0002\u0005\u0007\u0005\u0002\u0006\u0007\u0006\u0002\u0007\u0007\u0007"+
		"\u0001\u0000\u0001\u0000\u0001\u0000\u0001\u0000\u0001\u0000\u0001\u0000"+
		"\u0001\u0000\u0001\u0000\u0005\u0000\u0019\b\u0000\n\u0000\f\u0000\u001c"+
		"\t\u0000\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001"+
		"\u0001\u0003\u0001$\b\u0001\u0001\u0001\u0001\u0001\u0003\u0001(\b\u0001"+
		"\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001"+
		"\u0001\u0001\u0003\u00011\b\u0001\u0001\u0001\u0001\u0001\u0003\u0001"+
		"5\b\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001"+
		"\u0003\u0001<\b\u0001\u0001\u0001\u0001\u0001\u0003\u0001@\b\u0001\u0001"+
		"\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001"+
		"\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001"+
		"\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001"+
		"\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0003\u0001Y\b"+
		"\u0001\u0001\u0002\u0001\u0002\u0001\u0002\u0001\u0002\u0001\u0002\u0005"+
		"\u0002`\b\u0002\n\u0002\f\u0002c\t\u0002\u0001\u0003\u0001\u0003\u0001"+
		"\u0004\u0001\u0004\u0001\u0004\u0005\u0004j\b\u0004\n\u0004\f\u0004m\t"+
		"\u0004\u0001\u0005\u0001\u0005\u0001\u0005\u0001\u0005\u0001\u0005\u0001"+
		"\u0005\u0001\u0005\u0001\u0005\u0001\u0005\u0001\u0005\u0001\u0005\u0001"+
		"\u0005\u0005\u0005{\b\u0005\n\u0005\f\u0005~\t\u0005\u0001\u0006\u0003"+
		"\u0006\u0081\b\u0006\u0001\u0006\u0001\u0006\u0003\u0006\u0085\b\u0006"+
		"\u0001\u0006\u0003\u0006\u0088\b\u0006\u0001\u0006\u0001\u0006\u0003\u0006"+
		"\u008c\b\u0006\u0001\u0006\u0003\u0006\u008f\b\u0006\u0001\u0006\u0003"+
		"\u0006\u0092\b\u0006\u0001\u0007\u0001\u0007\u0001\u0007\u0001\u0007\u0001"+
		"\u0007\u0003\u0007\u0099\b\u0007\u0001\u0007\u0000\u0001\n\b\u0000\u0002"+
		"\u0004\u0006\b\n\f\u000e\u0000\u0001\u0001\u0000\u0004\u0005\u00aa\u0000"+
		"\u0010\u0001\u0000\u0000\u0000\u0002X\u0001\u0000\u0000\u0000\u0004Z\u0001"+
		"\u0000\u0000\u0000\u0006d\u0001\u0000\u0000\u0000\bf\u0001\u0000\u0000"+
		"\u0000\nn\u0001\u0000\u0000\u0000\f\u0091\u0001\u0000\u0000\u0000\u000e"+
		"\u0098\u0001\u0000\u0000\u0000\u0010\u0011\u0003\u0002\u0001\u0000\u0011"+
		"\u001a\u0006\u0000\uffff\uffff\u0000\u0012\u0013\u0005\u0002\u0000\u0000"+
		"\u0013\u0014\u0005\u0001\u0000\u0000\u0014\u0015\u0005\u0002\u0000\u0000"+
		"\u0015\u0016\u0003\u0002\u0001\u0000\u0016\u0017\u0006\u0000\uffff\uffff"+
		"\u0000\u0017\u0019\u0001\u0000\u0000\u0000\u0018\u0012\u0001\u0000\u0000"+
		"\u0000\u0019\u001c\u0001\u0000\u0000\u0000\u001a\u0018\u0001\u0000\u0000"+
		"\u0000\u001a\u001b\u0001\u0000\u0000\u0000\u001b\u0001\u0001\u0000\u0000"+
		"\u0000\u001c\u001a\u0001\u0000\u0000\u0000\u001d\u001e\u0003\u0004\u0002"+
		"\u0000\u001e\u001f\u0005\u0002\u0000\u0000\u001f \u0003\n\u0005\u0000"+
		" !\u0005\u0002\u0000\u0000!#\u0003\u000e\u0007\u0000\"$\u0005\u0002\u0000"+
		"\u0000#\"\u0001\u0000\u0000\u0000#$\u0001\u0000\u0000\u0000$%\u0001\u0000"+
		"\u0000\u0000%\'\u0005\u0003\u0000\u0000&(\u0005\u0002\u0000\u0000\'&\u0001"+
		"\u0000\u0000\u0000\'(\u0001\u0000\u0000\u0000()\u0001\u0000\u0000\u0000"+
		")*\u0003\f\u0006\u0000*+\u0006\u0001\uffff\uffff\u0000+Y\u0001\u0000\u0000"+
		"\u0000,-\u0003\n\u0005\u0000-.\u0005\u0002\u0000\u0000.0\u0003\u000e\u0007"+
		"\u0000/1\u0005\u0002\u0000\u00000/\u0001\u0000\u0000\u000001\u0001\u0000"+
		"\u0000\u000012\u0001\u0000\u0000\u000024\u0005\u0003\u0000\u000035\u0005"+
		"\u0002\u0000\u000043\u0001\u0000\u0000\u000045\u0001\u0000\u0000\u0000"+
		"56\u0001\u0000\u0000\u000067\u0003\f\u0006\u000078\u0006\u0001\uffff\uffff"+
		"\u00008Y\u0001\u0000\u0000\u00009;\u0003\u000e\u0007\u0000:<\u0005\u0002"+
		"\u0000\u0000;:\u0001\u0000\u0000\u0000;<\u0001\u0000\u0000\u0000<=\u0001"+
		"\u0000\u0000\u0000=?\u0005\u0003\u0000\u0000>@\u0005\u0002\u0000\u0000"+
		"?>\u0001\u0000\u0000\u0000?@\u0001\u0000\u0000\u0000@A\u0001\u0000\u0000"+
		"\u0000AB\u0003\f\u0006\u0000BC\u0006\u0001\uffff\uffff\u0000CY\u0001\u0000"+
		"\u0000\u0000DE\u0003\n\u0005\u0000EF\u0005\u0002\u0000\u0000FG\u0003\u000e"+
		"\u0007\u0000GH\u0006\u0001\uffff\uffff\u0000HY\u0001\u0000\u0000\u0000"+
		"IJ\u0003\u0004\u0002\u0000JK\u0005\u0002\u0000\u0000KL\u0003\n\u0005\u0000"+
		"LM\u0005\u0002\u0000\u0000MN\u0003\u000e\u0007\u0000NO\u0006\u0001\uffff"+
		"\uffff\u0000OY\u0001\u0000\u0000\u0000PQ\u0003\u0004\u0002\u0000QR\u0005"+
		"\u0002\u0000\u0000RS\u0003\u0006\u0003\u0000ST\u0006\u0001\uffff\uffff"+
		"\u0000TY\u0001\u0000\u0000\u0000UV\u0003\u0006\u0003\u0000VW\u0006\u0001"+
		"\uffff\uffff\u0000WY\u0001\u0000\u0000\u0000X\u001d\u0001\u0000\u0000"+
		"\u0000X,\u0001\u0000\u0000\u0000X9\u0001\u0000\u0000\u0000XD\u0001\u0000"+
		"\u0000\u0000XI\u0001\u0000\u0000\u0000XP\u0001\u0000\u0000\u0000XU\u0001"+
		"\u0000\u0000\u0000Y\u0003\u0001\u0000\u0000\u0000Z[\u0005\u0004\u0000"+
		"\u0000[a\u0006\u0002\uffff\uffff\u0000\\]\u0005\u0002\u0000\u0000]^\u0005"+
		"\u0004\u0000\u0000^`\u0006\u0002\uffff\uffff\u0000_\\\u0001\u0000\u0000"+
		"\u0000`c\u0001\u0000\u0000\u0000a_\u0001\u0000\u0000\u0000ab\u0001\u0000"+
		"\u0000\u0000b\u0005\u0001\u0000\u0000\u0000ca\u0001\u0000\u0000\u0000"+
		"de\u0007\u0000\u0000\u0000e\u0007\u0001\u0000\u0000\u0000fk\u0003\u0006"+
		"\u0003\u0000gh\u0005\u0002\u0000\u0000hj\u0003\u0006\u0003\u0000ig\u0001"+
		"\u0000\u0000\u0000jm\u0001\u0000\u0000\u0000ki\u0001\u0000\u0000\u0000"+
		"kl\u0001\u0000\u0000\u0000l\t\u0001\u0000\u0000\u0000mk\u0001\u0000\u0000"+
		"\u0000no\u0006\u0005\uffff\uffff\u0000op\u0005\u0005\u0000\u0000p|\u0001"+
		"\u0000\u0000\u0000qr\n\u0002\u0000\u0000rs\u0005\u0002\u0000\u0000s{\u0005"+
		"\u0005\u0000\u0000tu\n\u0001\u0000\u0000uv\u0005\u0002\u0000\u0000vw\u0003"+
		"\u0004\u0002\u0000wx\u0005\u0002\u0000\u0000xy\u0005\u0005\u0000\u0000"+
		"y{\u0001\u0000\u0000\u0000zq\u0001\u0000\u0000\u0000zt\u0001\u0000\u0000"+
		"\u0000{~\u0001\u0000\u0000\u0000|z\u0001\u0000\u0000\u0000|}\u0001\u0000"+
		"\u0000\u0000}\u000b\u0001\u0000\u0000\u0000~|\u0001\u0000\u0000\u0000"+
		"\u007f\u0081\u0003\b\u0004\u0000\u0080\u007f\u0001\u0000\u0000\u0000\u0080"+
		"\u0081\u0001\u0000\u0000\u0000\u0081\u0082\u0001\u0000\u0000\u0000\u0082"+
		"\u0092\u0006\u0006\uffff\uffff\u0000\u0083\u0085\u0003\b\u0004\u0000\u0084"+
		"\u0083\u0001\u0000\u0000\u0000\u0084\u0085\u0001\u0000\u0000\u0000\u0085"+
		"\u0087\u0001\u0000\u0000\u0000\u0086\u0088\u0005\u0002\u0000\u0000\u0087"+
		"\u0086\u0001\u0000\u0000\u0000\u0087\u0088\u0001\u0000\u0000\u0000\u0088"+
		"\u0089\u0001\u0000\u0000\u0000\u0089\u008b\u0005\u0003\u0000\u0000\u008a"+
		"\u008c\u0005\u0002\u0000\u0000\u008b\u008a\u0001\u0000\u0000\u0000\u008b"+
		"\u008c\u0001\u0000\u0000\u0000\u008c\u008e\u0001\u0000\u0000\u0000\u008d"+
		"\u008f\u0003\b\u0004\u0000\u008e\u008d\u0001\u0000\u0000\u0000\u008e\u008f"+
		"\u0001\u0000\u0000\u0000\u008f\u0090\u0001\u0000\u0000\u0000\u0090\u0092"+
		"\u0006\u0006\uffff\uffff\u0000\u0091\u0080\u0001\u0000\u0000\u0000\u0091"+
		"\u0084\u0001\u0000\u0000\u0000\u0092\r\u0001\u0000\u0000\u0000\u0093\u0094"+
		"\u0005\u0005\u0000\u0000\u0094\u0099\u0006\u0007\uffff\uffff\u0000\u0095"+
		"\u0096\u0003\u0004\u0002\u0000\u0096\u0097\u0006\u0007\uffff\uffff\u0000"+
		"\u0097\u0099\u0001\u0000\u0000\u0000\u0098\u0093\u0001\u0000\u0000\u0000"+
		"\u0098\u0095\u0001\u0000\u0000\u0000\u0099\u000f\u0001\u0000\u0000\u0000"+
		"\u0013\u001a#\'04;?Xakz|\u0080\u0084\u0087\u008b\u008e\u0091\u0098";
	public static final w1.a_2 _ATN =
		new w1.d_2().b(_serializedATN.toCharArray());
	public static final x1.b_2[] _decisionToDFA = new x1.b_2[_ATN.c()];
	static {
		for (int i = 0; i < _ATN.c(); i++) {
			_decisionToDFA[i] = new x1.b_2(_ATN.a(i), i);
		}
	}
}
