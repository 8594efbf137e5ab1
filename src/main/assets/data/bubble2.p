bubble2
- Duration -
lowMin: 3000.0
- Options -
continuous: true
- Image Path -
particle.png
